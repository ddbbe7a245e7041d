package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.comment.viewmodel.UiEvent
import app.commentreply.CommentReplyFragment

/**
 * Pulling the reply list reloads its first page.
 */
class RefreshListener(private val fragment: CommentReplyFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.deps.dispatch(UiEvent.Retry)
    }
}
