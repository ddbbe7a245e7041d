package pelvozo

import io.reactivex.rxjava3.functions.Function

internal object EmptyListMapper : Function<String, PostWriteState> {
    /**
     * The input text is not read; yields a TagsState with empty title and no tags.
     */
    override fun apply(text: String): PostWriteState = PostWriteState.TagsState("", emptyList())
}
