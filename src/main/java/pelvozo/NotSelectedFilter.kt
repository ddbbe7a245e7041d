/*
 * Lets a keyboard-state change through only when the keyboard is hidden.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Predicate

object NotSelectedFilter: Predicate<ComposeEvent.KeyboardStateChanged> {
    override fun test(it: ComposeEvent.KeyboardStateChanged): Boolean = !it.isShown
}
