package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object TextMapper : Function<String, PostWriteState> {
    /**
     * Wraps the typed text in a PostTagState; empty text also produces a state.
     */
    override fun apply(text: String): PostWriteState = PostWriteState.PostTagState(text)
}
