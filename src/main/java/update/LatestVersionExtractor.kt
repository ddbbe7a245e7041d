/*
 * Returns the first element of a pair and discards whatever the second element holds.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Function

object LatestVersionExtractor : Function<Pair<LatestVersion, *>, LatestVersion> {

    override fun apply(pair: Pair<LatestVersion, *>): LatestVersion {
        return pair.first
    }
}
