/*
 * Forwards each page request from the endless scroll base to the follow repository as an
 * OnLoadMore action. Only the page number is sent, and totalItemsCount is ignored.
 */
package app.followlist

import androidx.recyclerview.widget.LinearLayoutManager
import app.follow.FollowAction
import app.resources.EndlessScrollListener

/**
 * Endless scroll listener for [FollowListFragment].
 */
class FollowListScrollListener(
    layoutManager: LinearLayoutManager,
    val fragment: FollowListFragment,
) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        fragment.viewModel.followRepository.dispatch(FollowAction.OnLoadMore(page = page))
    }
}
