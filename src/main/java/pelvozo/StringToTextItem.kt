package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the text as-is in a TextState; empty strings are not filtered.
 */
internal object StringToTextItem : Function<String, PostWriteState> {
    override fun apply(text: String): PostWriteState = PostWriteState.TextState(text)
}
