/*
 * Lists the screen states a comment view model can emit, covering sign-in, write mode, item lists,
 * like and delete updates, counts, navigation and keyboard layout. Each subtype carries only the
 * data for one kind of update, so a renderer can branch over the sealed set. Only the total-count
 * state adds behaviour, turning its number into a label suffix.
 */
package app.comment.viewmodel

import app.comment4.CutCommentListItem
import app.extensions.TextFormatter.formatCount
import com.vellenor.data.local.entity.CommentFilter
import com.vellenor.data.local.entity.CommentTotalElements

sealed class CommentState {
    object Empty : CommentState()
    object Initial : CommentState()
    data class UserState(val isSignedIn: Boolean) : CommentState()
    data class WriteModeState(val isModify: Boolean) : CommentState()
    data class CommentModifyState(val commentId: Long, val commentText: String) : CommentState()
    data class CommentFilterState(val commentFilter: CommentFilter) : CommentState()
    data class CommentItemsState(val items: List<CommentItem>) : CommentState()
    data class CommentWriteTextState(val text: String) : CommentState()
    data class CommentRegisterState(val enable: Boolean) : CommentState()
    data class WrittenCutCommentState(val comment: CutCommentListItem) : CommentState()
    data class NumberOfRepliesState(val isAdded: Boolean) : CommentState()
    data class UpdateLikeCutCommentState(
        val commentId: Long,
        val cutPosition: Int,
        val y: Float,
        val liked: Boolean,
    ) : CommentState()

    data class DeletedCutCommentState(
        val commentId: Long,
        val cutPosition: Int,
        val y: Float,
        val updateTotalElements: Boolean,
    ) : CommentState()

    data class CommentTotalElementsState(val commentTotalElements: CommentTotalElements) : CommentState() {
        fun formatTotalElements(): String {
            val totalElements = commentTotalElements.totalElements
            // A count above zero becomes a space and the formatted count in parentheses. Zero or
            // less gives an empty string, so no empty brackets are shown.
            return if (totalElements > 0) " (" + formatCount(totalElements) + ")" else ""
        }

        /**
         * Replaces the generated text with a fixed label that omits the word State. The generated
         * equals and hashCode are unchanged.
         */
        override fun toString(): String {
            return "CommentTotalElements(commentTotalElements=$commentTotalElements)"
        }
    }

    data class NavigateToReplyState(val commentId: Long, val replyId: Long, val isAdWatched: Boolean) : CommentState() {
        // Navigation from a comment targets no particular reply
        constructor(commentId: Long, isAdWatched: Boolean) : this(commentId, -1L, isAdWatched)
    }

    data class ParentCommentState(val commentId: Long) : CommentState()

    data class ProfileImageUrlState(val url: String) : CommentState()

    data class ShowAlertDialogState(val message: String) : CommentState()

    data class KeyboardState(val isShown: Boolean, val height: Float) : CommentState()
}
