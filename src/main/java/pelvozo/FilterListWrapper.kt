package pelvozo

import io.reactivex.rxjava3.functions.Function

object FilterListWrapper : Function<Any, Any> {
    override fun apply(t: Any): Any? {
        // Wraps the list as-is; no filtering or copying happens here.
        return PostWriteState.MentionsState(t as List<MentionItem>)
    }

}
