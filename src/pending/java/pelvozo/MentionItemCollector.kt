/*
 * Returns a copy of the current mentions with the clicked user appended; the state's own list is
 * left unchanged, and duplicates are kept.
 */
package pelvozo

import iu.i_2

object MentionItemCollector : i_2<Any, Any> {
    override fun apply(t: Any): Any? {
        val (event, state) = t as Pair<ComposeEvent.MentionClicked, PostWriteState.MentionsState>
        return state.mentions.toMutableList().apply {
            add(
                MentionItem(event.username, event.nickname)
            )
        }
    }

}
