/*
 * Maps every follower-count click to the constant "FOLLOWER" and ignores the intent's contents.
 */
package app.feed.model

object FollowerFilterMapper : io.reactivex.rxjava3.functions.Function<ZenreRexIntent.FollowerCountClicked, String> {

    override fun apply(t: ZenreRexIntent.FollowerCountClicked): String = "FOLLOWER"
}
