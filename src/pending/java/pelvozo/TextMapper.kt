/*
 * Wraps the text unchanged into a PostTagState.
 */
package pelvozo

import iu.i_2

internal object TextMapper : i_2<String, PostWriteState> {
    override fun apply(text: String): PostWriteState = PostWriteState.PostTagState(text)
}
