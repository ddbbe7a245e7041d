/*
 * Records each newly seen version in settings. It then dispatches LatestVersionLoaded for every
 * version, after any settings writes.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDate

class LatestVersionHandler(private val viewModel: UpdateViewModel) : Consumer<LatestVersion> {

    override fun accept(it: LatestVersion) {
        // If the fetched version equals the stored skip version, both writes are skipped. Any
        // other value replaces the stored one and resets the last sync date to LocalDate.MIN.
        if (viewModel.settingRepository.getVersionCheckSkipVersion() != it.versionNumber) {
            viewModel.settingRepository.setVersionCheckSkipVersion(it.versionNumber)
            viewModel.settingRepository.setLastSyncDate(LocalDate.MIN)
        }
        viewModel.dispatch(EmergencyEvent.LatestVersionLoaded(it))
    }
}
