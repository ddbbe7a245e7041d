/*
 * Stores today's date as the last sync date each time a DismissTodayClicked event arrives. The
 * event carries no data to read.
 */
package update

import io.reactivex.rxjava3.functions.Consumer
import java.time.LocalDate

class DismissTodayHandler(private val viewModel: UpdateViewModel) : Consumer<EmergencyEvent.DismissTodayClicked> {

    override fun accept(it: EmergencyEvent.DismissTodayClicked) {
        viewModel.settingRepository.setLastSyncDate(LocalDate.now())
    }
}
