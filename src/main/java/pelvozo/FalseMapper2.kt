/*
 * Maps every publish-click event to false, ignoring what the event holds.
 */
package pelvozo

import io.reactivex.rxjava3.functions.Function

object FalseMapper2: Function<ComposeEvent.PublishClicked, Boolean> {
    override fun apply(event: ComposeEvent.PublishClicked): Boolean = false
}
