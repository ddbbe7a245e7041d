/*
 * Copies the current mentions and drops the first item matching both username and nickname; with
 * no match, the copy comes back unchanged.
 */
package pelvozo

import iu.i_2

object MentionRemover : i_2<Any, Any> {
    override fun apply(t: Any): Any? {
        val (event, state) = t as Pair<ComposeEvent.MentionRemoved, PostWriteState.MentionsState>
        return state.mentions.toMutableList().apply {
            remove(MentionItem(event.username, event.nickname))
        }
    }

}
