package app.comment.viewmodel

/**
 * Carries the episode comment's id and text into a modify state.
 */
object MapActionToCommentPair :
    iu.i_2<UiEvent.IdentifiedComment.EpisodeCommentDetail, CommentState.CommentModifyState> {
    override fun apply(t: UiEvent.IdentifiedComment.EpisodeCommentDetail) =
        CommentState.CommentModifyState(t.id, t.content)
}
