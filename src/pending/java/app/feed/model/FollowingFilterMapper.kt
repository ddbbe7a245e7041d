package app.feed.model

object FollowingFilterMapper : iu.i_2<ZenreRexIntent.FollowingCountClicked, String> {

    /**
     * The intent's contents are ignored, so every following-count click maps to "FOLLOWING".
     */
    override fun apply(t: ZenreRexIntent.FollowingCountClicked): String = "FOLLOWING"
}
