package pelvozo

import iu.i_2

/**
 * Always yields false, whatever the publish event holds.
 */
object FalseMapper2: i_2<ComposeEvent.PublishClicked, Boolean> {
    override fun apply(event: ComposeEvent.PublishClicked): Boolean = false
}
