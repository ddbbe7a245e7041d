/*
 * Copies the emergency response's subject and content into a ShowEmergencyDialog state; no other
 * response fields are used.
 */
package update

import io.reactivex.rxjava3.functions.Function

object EmergencyDialogMapper : Function<EmergencyEvent.EmergencyLoaded, UpdateState.ShowEmergencyDialog> {

    override fun apply(it: EmergencyEvent.EmergencyLoaded): UpdateState.ShowEmergencyDialog {
        return UpdateState.ShowEmergencyDialog(it.emergencyResponse.subject, it.emergencyResponse.content)
    }
}
