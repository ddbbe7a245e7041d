package pelvozo

import iu.i_2

/**
 * Always yields true, whatever the back event holds.
 */
object TrueMapper: i_2<ComposeEvent.BackClicked, Boolean> {
    override fun apply(event: ComposeEvent.BackClicked): Boolean = true
}
