/*
 * Pairs the username of a FollowingCountClicked intent with false; other inputs fail the cast.
 */
package app.feed.model

internal object FalseFlagPairMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        return Pair((value as ZenreRexIntent.FollowingCountClicked).username, false)
    }
}
