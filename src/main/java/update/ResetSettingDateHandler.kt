/*
 * Resets the stored last sync date to LocalDate.MIN for every LatestVersion it receives, whatever
 * the version's contents.
 */
package update

import com.vellenor.data.local.entity.LatestVersion
import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDate

class ResetSettingDateHandler(private val viewModel: UpdateViewModel) : Consumer<LatestVersion> {

    override fun accept(it: LatestVersion) {
        viewModel.settingRepository.setLastSyncDate(LocalDate.MIN)
    }
}
