package app.core

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs the latest version with the event it was combined with.
 */
object PairCombiner : BiFunction<LatestVersion, Any, Pair<LatestVersion, Any>> {
    override fun apply(latestVersion: LatestVersion, event: Any): Pair<LatestVersion, Any> = Pair(latestVersion, event)
}
