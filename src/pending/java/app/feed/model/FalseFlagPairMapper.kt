package app.feed.model

internal object FalseFlagPairMapper : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any {
        // false selects the following list through isFollower in TriggerEventMapper.
        return Pair((value as ZenreRexIntent.FollowingCountClicked).username, false)
    }
}
