/*
 * Screen states carried by the view model's relays: idle, an alert message, the parent comment, or
 * a list of items.
 */
package app.comment3

sealed class CommentState {
    object Idle
    data class ShowAlertDialogState(
        val message: String,
        val requestClickListener: Boolean = true,
    ) : CommentState()

    data class ParentCommentState(val item: CommentItem.ParentCommentItem) : CommentState()
    data class CommentItemsState(val items: List<CommentItem>) : CommentState()
}
