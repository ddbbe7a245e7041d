/*
 * Maps every cancel-click event to false, whatever the event holds.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function

object FalseMapper: Function<ComposeEvent.CancelClicked, Boolean> {
    override fun apply(event: ComposeEvent.CancelClicked): Boolean = false
}
