/*
 * User intents on the follow list: follow or unfollow a user, open a profile, load another page.
 */
package app.follow

sealed class FollowAction {
    data class FollowClicked(
        val username: String,
        val follow: Boolean,
    ) : FollowAction()

    data class UserClicked(
        val username: String,
        val nickname: String,
        val official: Boolean,
    ) : FollowAction()

    data class OnLoadMore(
        val page: Int,
    ) : FollowAction()
}
