/*
 * Maps every following-count click to the constant "FOLLOWING" and ignores the intent's contents.
 */
package app.feed.model

object FollowingFilterMapper : io.reactivex.rxjava3.functions.Function<ZenreRexIntent.FollowingCountClicked, String> {

    override fun apply(t: ZenreRexIntent.FollowingCountClicked): String = "FOLLOWING"
}
