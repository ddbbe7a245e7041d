/*
 * Builds a modify state from an Episode comment detail, copying its id and content.
 */
package app.comment.viewmodel

object MapActionToCommentPair :
    io.reactivex.rxjava3.functions.Function<UiEvent.IdentifiedComment.EpisodeCommentDetail, CommentState.CommentModifyState> {
    override fun apply(t: UiEvent.IdentifiedComment.EpisodeCommentDetail) =
        CommentState.CommentModifyState(t.id, t.content)
}
