package app.comment.viewmodel

/**
 * Turns a reply click into the parent comment state holding the clicked comment's id.
 */
object WrapInEpisodeIdState : io.reactivex.rxjava3.functions.Function<UiEvent.ReplyClicked, CommentState.ParentCommentState> {
    override fun apply(t: UiEvent.ReplyClicked) =
        CommentState.ParentCommentState(t.commentId)
}
