/*
 * Discards the text and yields a TagsState with an empty title and no tags.
 */
package pelvozo

import iu.i_2

internal object EmptyListMapper : i_2<String, PostWriteState> {
    override fun apply(text: String): PostWriteState = PostWriteState.TagsState("", emptyList())
}
