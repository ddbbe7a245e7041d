/*
 * Screen state that wraps the current follow list rows.
 */
package app.follow

sealed class FollowState {
    data class FollowItemsState(
        val items: FollowItem.FollowListItems,
    ) : FollowState()
}
