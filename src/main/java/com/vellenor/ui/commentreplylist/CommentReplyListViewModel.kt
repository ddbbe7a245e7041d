package com.vellenor.ui.commentreplylist

import app.comment.viewmodel.CommentViewModel2
import app.comment3.CommentState
import app.state.CommentReplyTextWatcher
import viewmodel.BaseViewModel
import app.comment3.CommentViewModel2 as ReplyViewModel

/**
 * The reply list page of the comment screen: the parent comment from replyRepository on top of
 * the replies that deps loads and writes.
 */
class CommentReplyListViewModel(
    commentViewModel: CommentViewModel2,
    replyViewModel: ReplyViewModel
) : BaseViewModel(commentViewModel, replyViewModel) {

    /**
     * Takes the page's comment events (text, register, load more, keyboard).
     */
    val deps: CommentViewModel2 = commentViewModel
    val uiEvents = commentViewModel.actionRelay

    /**
     * Takes the parent comment's actions (load, like, reply count).
     */
    val replyRepository: ReplyViewModel = replyViewModel
    val actions = replyViewModel.actionRelay

    val parentCommentState = replyViewModel.parentStateRelay
    val userState = commentViewModel.userState
    val profileImageUrlState = commentViewModel.profileImageUrlState
    val registerState = commentViewModel.commentRegisterState
    val keyboardState = commentViewModel.keyboardState

    /**
     * The parent comment followed by its replies, again each time either side changes.
     */
    val mergedState = CommentReplyTextWatcher<CommentState.CommentItemsState>().apply {
        val combiner = app.commentreply.CommentListCombiner(this@CommentReplyListViewModel)
        addSource(parentCommentState) { parent ->
            commentViewModel.repliesState.value?.let { value = combiner.apply(parent, it) }
        }
        addSource(commentViewModel.repliesState) { replies ->
            parentCommentState.value?.let { value = combiner.apply(it, replies) }
        }
    }

    val mergedAction = replyViewModel.alertRelay
    val threadEvents = commentViewModel.alertDialogState
    val replyEvents = replyViewModel.contentRelay
    val moreEvents = commentViewModel.signInEvents
    val scrollEvents = commentViewModel.backEvents
    val shareEvents = commentViewModel.adSkippedEvents
    val likeEvents = commentViewModel.writtenEvents
    val editEvents = commentViewModel.closeEvents
    val deleteEvents = commentViewModel.commentModifyState
    val reportEvents = commentViewModel.numberOfRepliesState
    val authorState = commentViewModel.keyboardState
}
