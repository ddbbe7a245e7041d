/*
 * Gives the comment list screen read-only aliases to a CommentViewModel2's state and event
 * streams, plus a loading flag derived from the comments.
 */
package com.vellenor.ui.tagtalkcommentlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.comment.viewmodel.CommentActionBase
import app.comment.viewmodel.CommentViewModel2
import app.comment2.CommentsNotEmptyPredicate
import viewmodel.BaseViewModel

class ZenreRexCommentListViewModel(
    repository: CommentViewModel2
) : BaseViewModel(repository) {

    /**
     * Typed as CommentActionBase for outside callers, but the initializers below read the
     * constructor parameter, which shadows this property inside them.
     */
    val repository: CommentActionBase = repository
    val commentsState = repository.commentsState
    val tagsState = repository.userState
    val postState = repository.emptyState
    val replyEvents = repository.alertDialogState
    val userEvents = repository.signInEvents
    val likeEvents = repository.navigateToReplyState
    val blockEvents = repository.blockEvents
    val reportEvents = repository.closeEvents
    val sortState = repository.commentFilterState
    val filterState = repository.commentRegisterState
    val refreshEvents = repository.writtenEvents
    val errorState = repository.profileImageUrlState
    val scrollEvents = repository.commentModifyState
    val emptyState = repository.keyboardState
    /**
     * Same stream as refreshEvents, so both fire together.
     */
    val toastEvents4 = repository.writtenEvents
    val dialogEvents8 = repository.dialogEvents8
    val commentTotalElementsState = repository.commentTotalElementsState

    /**
     * Holds CommentsNotEmptyPredicate applied to each commentsState value, and is what
     * loadingState reports.
     */
    val listLoading = commentsState.map(CommentsNotEmptyPredicate)
    override fun loadingState(): LiveData<Boolean> = listLoading
}
