/*
 * Passes a FollowClicked intent only when its follow flag is false.
 */
package app.feed.model

object NotFollowingOnlyPredicate : io.reactivex.rxjava3.functions.Predicate<ZenreRexIntent.FollowClicked> {

    override fun test(t: ZenreRexIntent.FollowClicked): Boolean = t.follow.not()
}
