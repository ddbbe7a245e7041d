/*
 * Maps every back-click event to true, whatever the event holds.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function

object TrueMapper: Function<ComposeEvent.BackClicked, Boolean> {
    override fun apply(event: ComposeEvent.BackClicked): Boolean = true
}
