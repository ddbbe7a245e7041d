package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.comment.viewmodel.UiEvent
import app.commentreply.CommentReplyFragment
import app.zenrerex.comment.ZenreRexCommentFragment2

/**
 * Pulling the reply list, or a tag talk post's comment list, reloads its first page.
 */
class RefreshListener private constructor(private val retry: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {
    constructor(fragment: CommentReplyFragment) : this({ fragment.viewModel.deps.dispatch(UiEvent.Retry) })

    constructor(fragment: ZenreRexCommentFragment2) : this({ fragment.viewModel.repository.dispatch(UiEvent.Retry) })

    override fun onRefresh() {
        retry()
    }
}
