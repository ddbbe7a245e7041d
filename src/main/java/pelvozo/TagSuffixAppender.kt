package pelvozo

import io.reactivex.rxjava3.functions.Function

object TagSuffixAppender : Function<Any, Any> {
    override fun apply(t: Any): Any? {
        val (selected, input) = t as Pair<ComposeEvent.TagClicked, String>
        // Cuts at the tag's last occurrence, then appends a space; an absent tag keeps all input.
        return PostWriteState.SelectedTagState(input.substringBeforeLast(selected.tag) + " ")
    }

}
