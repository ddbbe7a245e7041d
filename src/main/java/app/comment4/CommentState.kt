/*
 * Lists the states the comment flow emits: list visibility, scroll position, total count, one page
 * of comments, the popup for a clicked comment, and episode list initialization.
 */
package app.comment4

sealed class CommentState {
  data class ShowCommentsState(val isShown: Boolean) : CommentState()
  object HideCommentsState : CommentState()
  data class VisibleItemPositionState(val firstVisibleItemPosition: Int) : CommentState()
  data class CommentTotalElements(val count: Int) : CommentState()
  data class GroupCommentsState(val cutPosition: Int, val items: List<CutCommentListItem>) : CommentState()
  data class ShowCutCommentPopupWindowState(val comment: CutCommentListItem) : CommentState()
  data class InitializedEpisodeRecyclerViewState(val initialized: Boolean) : CommentState()

}
