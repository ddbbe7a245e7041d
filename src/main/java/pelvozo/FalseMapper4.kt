/*
 * Maps every keyboard-state change to false, whether shown or hidden.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function

object FalseMapper4: Function<ComposeEvent.KeyboardStateChanged, Boolean> {
    override fun apply(it: ComposeEvent.KeyboardStateChanged): Boolean = false
}
