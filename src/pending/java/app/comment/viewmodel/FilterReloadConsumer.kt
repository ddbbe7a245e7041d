/*
 * Reloads both comment streams from page 1 with the reversed filter, forcing an update. It
 * subscribes to each load and registers both subscriptions with addDisposables.
 */
package app.comment.viewmodel

import iu.d_2
import rx.subscribeBy
import util.addDisposables

class FilterReloadConsumer(
    private val viewModel: CommentViewModel2
) : d_2<Any> {
    override fun accept(value: Any) {
        val (_, state) = value as Pair<*, CommentState.CommentFilterState>
        // The two loads are subscribed separately, so neither waits for the other.
        addDisposables(
            arrayOf(
                viewModel.loadComments(state.commentFilter.reverse(), 1, forceUpdate = true).subscribeBy(),
                viewModel.loadCommentList(state.commentFilter.reverse(), 1, forceUpdate = true).subscribeBy()
            )
        )
    }
}
