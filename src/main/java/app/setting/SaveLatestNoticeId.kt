/*
 * Converts a latest-notice-id response into the local entity and saves it through the view model's
 * info repository.
 */
package app.setting

import com.vellenor.data.local.entity.LatestNoticeId
import com.vellenor.data.remote.model.response.LatestNoticeIdResponse

class SaveLatestNoticeId(private val viewModel: SettingsViewModel) : (LatestNoticeIdResponse) -> Unit {
    override fun invoke(response: LatestNoticeIdResponse) {
        viewModel.infoRepository.saveLatestNoticeId(LatestNoticeId.of(response))
    }
}
