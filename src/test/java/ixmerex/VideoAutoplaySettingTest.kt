package ixmerex

import app.repository2.VideoAutoplayRepositoryImpl
import com.vellenor.R
import com.vellenor.data.local.entity.VideoAutoplayStatus
import com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import com.vellenor.testing.AppTest
import com.vellenor.testing.waitFor

/**
 * Video autoplay setting: the setting view model, built on the real preference-backed
 * repository, lists "always" and "Wi-Fi only"; picking Wi-Fi only closes the list, reports the
 * pick and stores it, so the next read of the setting gives WIFI.
 */
class VideoAutoplaySettingTest : AppTest() {

    @Test
    fun pickingWifiOnlyStoresIt() {
        val repository = VideoAutoplayRepositoryImpl(component.preferenceStore.get())
        val viewModel = VideoIxmeRexViewModel(IxmeRexViewModel(repository))

        waitFor { viewModel.autoplayEnabled.value != null }
        val items = viewModel.autoplayEnabled.value!!.items
        assertEquals(listOf(R.string.setting_video_autoplay_all, R.string.setting_video_autoplay_wifi), items.map { it.textRes })
        assertEquals(listOf(VideoAutoplayStatus.ALL, VideoAutoplayStatus.WIFI), items.map { it.status })

        viewModel.useCase.dispatch(AutoplayAction.ItemClicked(items[1]))
        waitFor { viewModel.wifiOnly.value != null }

        assertEquals(AutoplayState.ItemClickedState(VideoAutoplayStatus.WIFI), viewModel.wifiOnly.value)
        assertEquals(AutoplayState.Dismissed, viewModel.quality.value)
        assertEquals(VideoAutoplayStatus.WIFI, repository.getStatus().blockingFirst())
    }
}
