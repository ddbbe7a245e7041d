/*
 * Passes only EmergencyLoaded events whose display flag is false; it is the inverse of
 * DisplayedEmergencyFilter.
 */
package update

import io.reactivex.rxjava3.functions.Predicate

object NotDisplayedEmergencyFilter : Predicate<EmergencyEvent.EmergencyLoaded> {

    override fun test(it: EmergencyEvent.EmergencyLoaded): Boolean {
        return !it.emergencyResponse.display
    }
}
