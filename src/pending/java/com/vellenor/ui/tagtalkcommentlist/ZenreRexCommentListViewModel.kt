package com.vellenor.ui.tagtalkcommentlist

import androidx.lifecycle.map
import app.comment.viewmodel.CommentActionBase
import comment.CommentViewModel2
import app.zenrerex.comment.NonEmptyCommentsPredicate
import viewmodel.BaseViewModel

class ZenreRexCommentListViewModel(
    repository: CommentViewModel2
) : BaseViewModel(repository) {

    /**
     * Typed as CommentActionBase so callers reach only the action side of the injected
     * CommentViewModel2.
     */
    val repository: CommentActionBase = repository
    val commentsState = repository.commentsState
    val tagsState = repository.tagsState
    val postState = repository.postState
    val replyEvents = repository.replyEvents
    val userEvents = repository.userEvents
    val likeEvents = repository.likeEvents
    val blockEvents = repository.blockEvents
    val reportEvents = repository.reportEvents
    val sortState = repository.sortState
    val filterState = repository.filterState
    val refreshEvents = repository.refreshEvents
    val errorState = repository.errorState
    val scrollEvents = repository.scrollEvents
    val emptyState = repository.emptyState
    val toastEvents4 = repository.toastEvents4
    val dialogEvents8 = repository.dialogEvents8

    /**
     * Loading is derived from commentsState through NonEmptyCommentsPredicate rather than kept as
     * a separate flag.
     */
    override val isLoading = commentsState.map(NonEmptyCommentsPredicate)
}
