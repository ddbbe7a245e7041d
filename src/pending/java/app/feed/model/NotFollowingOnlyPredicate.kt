package app.feed.model

object NotFollowingOnlyPredicate : iu.j_2<ZenreRexIntent.FollowClicked> {

    /**
     * Passes only intents whose follow flag is false.
     */
    override fun test(t: ZenreRexIntent.FollowClicked): Boolean = t.follow.not()
}
