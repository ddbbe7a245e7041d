/*
 * Wraps the text unchanged into a TextState on each call.
 */
package pelvozo

import iu.i_2

internal object StringToTextItem : i_2<String, PostWriteState> {
    override fun apply(text: String): PostWriteState = PostWriteState.TextState(text)
}
