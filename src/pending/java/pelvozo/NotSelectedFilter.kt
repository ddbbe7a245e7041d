package pelvozo

import iu.j_2

/**
 * Passes only events where the keyboard is not shown.
 */
object NotSelectedFilter: j_2<ComposeEvent.KeyboardStateChanged> {
    override fun test(it: ComposeEvent.KeyboardStateChanged): Boolean = !it.isShown
}
