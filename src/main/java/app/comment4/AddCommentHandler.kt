/*
 * Appends an added comment to the page cache keyed by its cut position, copying the stored list
 * (or an empty one) and putting the copy back.
 */
package app.comment4

class AddCommentHandler(
  private val viewModel: CutCommentViewModel
) : io.reactivex.rxjava3.functions.Function<CommentAction.AddComment, Unit> {
  override fun apply(action: CommentAction.AddComment): Unit {
    val newComment = action.comment

    val updatedList = (viewModel.commentsByPage[newComment.cutPosition] ?: emptyList()).toMutableList()

    // Add newComment to the list
    updatedList.add(newComment)

    viewModel.commentsByPage[newComment.cutPosition] = updatedList

    return Unit
  }
}
