/*
 * Wraps the version from a LatestVersionLoaded event in a LatestVersionState for the view model's
 * LiveData.
 */
package update

import io.reactivex.rxjava3.functions.Function

object LatestVersionStateMapper : Function<EmergencyEvent.LatestVersionLoaded, UpdateState.LatestVersionState> {

    override fun apply(it: EmergencyEvent.LatestVersionLoaded): UpdateState.LatestVersionState {
        return UpdateState.LatestVersionState(it.latestVersion)
    }
}
