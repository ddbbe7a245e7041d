/*
 * Turns each Unit signal into a fresh Back navigation event built with no arguments.
 */
package pelvozo

import app.nav.NavigationEvent2
import iu.i_2

internal object EmptyActionMapper : i_2<Unit, NavigationEvent2> {
    override fun apply(it: Unit): NavigationEvent2 = NavigationEvent2.Back()
}
