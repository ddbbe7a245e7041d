package app.analytics.events

/**
 * A click log of the post-tag feed; value is what was clicked (a param name, a screen, an event or a
 * flag).
 */
class ClickLog(val value: Any) {
    companion object {
        const val PARAM_FOLLOW = "follow"
        const val PARAM_FOLLOWER = "follower"
        const val PARAM_FOLLOWING = "following"
    }
}
