/*
 * State values published by UpdateViewModel: the latest version, the update dialog with its force
 * flag, and the emergency dialog text.
 */
package update

import com.vellenor.data.local.entity.LatestVersion

abstract class UpdateState {

    data class LatestVersionState(val latestVersion: LatestVersion) : UpdateState() {
        /**
         * Only the text form is overridden, so equals and hashCode remain the ones a data class
         * generates.
         */
        override fun toString(): String = "LatestVersion(latestVersion=$latestVersion)"
    }

    data class ShowUpdateDialog(val force: Boolean) : UpdateState()

    data class ShowEmergencyDialog(val subject: String, val content: String) : UpdateState()
}
