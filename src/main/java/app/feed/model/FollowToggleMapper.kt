package app.feed.model

internal object FollowToggleMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        val pair = value as Pair<*, *>
        val userItem = pair.first as FeedItem.UserItem
        val onFollowChanged = pair.second as String
        val updatedFollow = !userItem.user.follow
        // The count moves with the flip: follow false with 10 followers becomes follow true with
        // 11.
        val followerDiff = if (updatedFollow) +1 else -1
        val user = userItem.user
        val updatedUser = user.copy(
            follow = updatedFollow,
            followerCount = user.followerCount + followerDiff,
        )
        return FeedItem.UserItem(updatedUser, onFollowChanged)
    }
}
