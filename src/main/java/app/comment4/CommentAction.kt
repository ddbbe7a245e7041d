/*
 * Defines the actions sent into the comment flow: list and popup visibility, paging and reloading,
 * scroll positions, and adding, deleting, liking or clicking a comment.
 */
package app.comment4

sealed class CommentAction {

  object OpenCommentList : CommentAction()

  object DismissCommentPopup : CommentAction()

  object RequestNextPage : CommentAction()

  object ReloadComments : CommentAction()

  data class VisibleItemPosition(val firstVisibleItemPosition: Int) : CommentAction()

  data class UpdateCutPosition(val position: Int) : CommentAction()

  /**
   * CommentPageMapper fills lastVisibleItemPosition with the next page number, page + 1, not a
   * scroll position.
   */
  data class UpdateNextCut(val lastVisibleItemPosition: Int) : CommentAction()

  data class AddComment(val comment: CutCommentListItem) : CommentAction()

  data class DeleteComment(
    val commentId: Long,
    val cutPosition: Int,
    val y: Float,
    val updateTotalElements: Boolean
  ) : CommentAction()

  data class LikeComment(
    val commentId: Long,
    val cutPosition: Int,
    val y: Float,
    val liked: Boolean
  ) : CommentAction()

  data class CommentClicked(val comment: CutCommentListItem) : CommentAction()

  object HideCutCommentPopup : CommentAction()
}
