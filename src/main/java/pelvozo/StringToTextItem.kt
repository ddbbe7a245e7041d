package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the text as-is in a TextState; empty strings are not filtered.
 */
internal object StringToTextItem : i_2<String, PostWriteState> {
    override fun apply(text: String): PostWriteState = PostWriteState.TextState(text)
}
