/*
 * Unwraps the LatestVersion from a LatestVersionLoaded event, turning an event stream into a plain
 * version stream.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Function

object LatestVersionFromEvent : Function<EmergencyEvent.LatestVersionLoaded, LatestVersion> {

    override fun apply(it: EmergencyEvent.LatestVersionLoaded): LatestVersion {
        return it.latestVersion
    }
}
