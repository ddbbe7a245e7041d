/*
 * Pairs the username of a FollowerCountClicked intent with true; other inputs fail the cast.
 */
package app.feed.model

internal object TrueFlagPairMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(value: Any): Any {
        return Pair((value as ZenreRexIntent.FollowerCountClicked).username, true)
    }
}
