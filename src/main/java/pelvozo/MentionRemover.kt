package pelvozo

import io.reactivex.rxjava3.functions.Function

object MentionRemover : Function<Any, Any> {
    override fun apply(t: Any): Any? {
        val (event, state) = t as Pair<ComposeEvent.MentionRemoved, PostWriteState.MentionsState>
        return state.mentions.toMutableList().apply {
            // Removes only the first item matching both fields, working on a copy.
            remove(MentionItem(event.username, event.nickname))
        }
    }

}
