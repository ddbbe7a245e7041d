/*
 * Wraps the given name unchanged into a LastMentionNicknameState.
 */
package pelvozo

import iu.i_2

internal object TagNameMapper : i_2<String, PostWriteState> {
    override fun apply(tagName: String): PostWriteState = PostWriteState.LastMentionNicknameState(tagName)
}
