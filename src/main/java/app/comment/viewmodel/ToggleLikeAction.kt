/*
 * After a like or unlike, applies the change to the locally held comments, then dispatches
 * UpdateCommentForCreator for the same id.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse

class ToggleLikeAction(
    private val viewModel: CommentViewModel2,
    private val action: UiEvent.LikeableComment
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit): Unit {
        val commentId = action.commentId

        val isLiked = action.isLiked
        // A like adds one to the count, an unlike removes one
        val value = if (isLiked) 1 else -1

        // If getComments returns null nothing is updated, but the dispatch below still runs; each
        // entry with a matching id is replaced.
        viewModel.getComments()?.filter { content ->
            content.id == commentId
        }?.map { content ->
            val currentLikeCount = content.likesCount
            // Example: likesCount 5 becomes 6 with liked true, or 4 with liked false.
            val plus = currentLikeCount + value

            viewModel.updateComment(
                content.copy(
                    likesCount = plus,
                    liked = isLiked
                )
            )
        }

        viewModel.dispatch(UiEvent.UpdateCommentForCreator(action.commentId))
        return Unit
    }
}
