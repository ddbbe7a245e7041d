package app.feed.model

object FollowerFilterMapper : iu.i_2<ZenreRexIntent.FollowerCountClicked, String> {

    /**
     * The intent's contents are ignored, so every follower-count click maps to "FOLLOWER".
     */
    override fun apply(t: ZenreRexIntent.FollowerCountClicked): String = "FOLLOWER"
}
