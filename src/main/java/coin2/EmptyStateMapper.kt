/*
 * Replaces any emission with a new back-navigation command.
 */
package coin2

import app.nav.NavCommand
import io.reactivex.rxjava3.functions.Function

internal object EmptyStateMapper : Function<Any, NavCommand.Back> {
    override fun apply(t: Any): NavCommand.Back = NavCommand.Back()
}
