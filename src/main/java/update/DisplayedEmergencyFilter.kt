/*
 * Passes only EmergencyLoaded events whose response has display set; it is the complement of
 * NotDisplayedEmergencyFilter.
 */
package update

import io.reactivex.rxjava3.functions.Predicate

object DisplayedEmergencyFilter : Predicate<EmergencyEvent.EmergencyLoaded> {

    override fun test(it: EmergencyEvent.EmergencyLoaded): Boolean {
        return it.emergencyResponse.display
    }
}
