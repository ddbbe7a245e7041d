package com.vellenor.ui.commentlist

import app.comment.viewmodel.CommentActionBase
import app.comment.viewmodel.CommentViewModel2
import viewmodel.BaseViewModel

/**
 * The comment list page of the comment screen. Re-exposes the streams of commentViewModel under
 * the names the page, its items and its binding read; deps takes the page's events.
 */
class CommentListViewModel(
    commentViewModel: CommentViewModel2
) : BaseViewModel(commentViewModel) {

    /**
     * Same object as commentViewModel, typed as CommentActionBase.
     */
    val repository: CommentActionBase = commentViewModel
    val deps = commentViewModel.actionRelay

    val commentsState = commentViewModel.commentsState
    val emptyState = commentViewModel.emptyState
    val userState = commentViewModel.userState
    val profileImageUrlState = commentViewModel.profileImageUrlState
    val commentFilterState = commentViewModel.commentFilterState
    val commentTotalElementsState = commentViewModel.commentTotalElementsState
    val commentRegisterState = commentViewModel.commentRegisterState
    val keyboardState = commentViewModel.keyboardState

    val deleteEvents = commentViewModel.alertDialogState
    val reportEvents = commentViewModel.signInEvents
    val voteEvents = commentViewModel.navigateToReplyState
    val toastEvents2 = commentViewModel.adSkippedEvents
    val editEvents = commentViewModel.closeEvents
    val menuEvents = commentViewModel.writtenEvents
    val commentClicks = commentViewModel.commentModifyState
    val snackbarState = commentViewModel.keyboardState
    val pageState = commentViewModel.writeTextState
    val dialogEvents4 = commentViewModel.writeModeState
}
