/*
 * Updates the cached comment after a like or unlike succeeds, then dispatches
 * UpdateCommentForCreator for the same comment.
 */
package app.comment3

internal class ApplyLikeUpdate(
    val viewModel: CommentViewModel2,
    val action: CommentAction.LikeClicked
) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        val increasement = if (action.liked) 1 else -1
        // This is skipped when no content is cached yet, but the dispatch below still runs. For
        // example, liked with likesCount 4 gives 5.
        viewModel.currentContent.value?.let {
            viewModel.currentContent.accept(
                it.copy(
                    liked = action.liked,
                    likesCount = it.likesCount + increasement
                )
            )
        }
        viewModel.dispatch(CommentAction.UpdateCommentForCreator(action.commentId))
    }
}
