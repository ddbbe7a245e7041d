package app.feed.model

internal object TrueFlagPairMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        // true marks the follower list; TriggerEventMapper reads it as isFollower.
        return Pair((value as ZenreRexIntent.FollowerCountClicked).username, true)
    }
}
