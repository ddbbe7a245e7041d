/*
 * Yields a CommentRegisterState that records whether the comment text has at least one character,
 * with whitespace counting.
 */
package app.comment.viewmodel

object NonEmptyStringMapper : io.reactivex.rxjava3.functions.Function<String, CommentState> {

    override fun apply(comment: String): CommentState {
        return CommentState.CommentRegisterState(comment.isNotEmpty())
    }
}
