package pelvozo

import iu.i_2

/**
 * Always yields false, whatever keyboard state the event reports.
 */
object FalseMapper4: i_2<ComposeEvent.KeyboardStateChanged, Boolean> {
    override fun apply(it: ComposeEvent.KeyboardStateChanged): Boolean = false
}
