/*
 * Events that drive the update flow. Two of them carry fetched data, and four are data-free
 * classes. Subscribers pick events out by class through ofType, so any instance of a class serves
 * as well as another.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import com.vellenor.data.remote.model.response.EmergencyResponse

abstract class EmergencyEvent {

    class LatestVersionLoaded(val latestVersion: LatestVersion) : EmergencyEvent()
    class EmergencyLoaded(val emergencyResponse: EmergencyResponse) : EmergencyEvent()
    class UpdateLaterClicked : EmergencyEvent()
    class DismissTodayClicked : EmergencyEvent()
    class ErrorEvent : EmergencyEvent()
    class ExitClicked : EmergencyEvent()
}
