package pelvozo

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the name in a LastMentionNicknameState; it is not checked or trimmed.
 */
internal object TagNameMapper : Function<String, PostWriteState> {
    override fun apply(tagName: String): PostWriteState = PostWriteState.LastMentionNicknameState(tagName)
}
