/*
 * Actions the comment view model reacts to: loading, clearing, like toggles, creator refreshes and
 * reply-count changes.
 */
package app.comment3

sealed class CommentAction {
    object Load : CommentAction()
    object Clear : CommentAction()
    data class LikeClicked(val commentId: Long, val liked: Boolean) : CommentAction()
    data class UpdateCommentForCreator(val commentId: Long) : CommentAction()
    data class UpdateNumberOfReplies(val isAdded: Boolean) : CommentAction()
}
