package ixmerex

import app.coin2.CoinShopTest
import app.repository2.VideoAutoplayRepositoryImpl
import com.vellenor.R
import com.vellenor.VellenorApplication
import com.vellenor.VellenorApplicationTest
import com.vellenor.data.local.entity.VideoAutoplayStatus
import com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Video autoplay setting (job 47): the setting view model, built on the real preference-backed
 * repository, lists "always" and "Wi-Fi only"; picking Wi-Fi only closes the list, reports the
 * pick and stores it, so the next read of the setting gives WIFI.
 */
@RunWith(VellenorApplicationTest.ProvidersFirstRunner::class)
class VideoAutoplaySettingTest {

    @Test
    fun pickingWifiOnlyStoresIt() {
        val app = RuntimeEnvironment.getApplication() as VellenorApplication
        val component = app.generatedComponent() as app.di.AppComponent
        val repository = VideoAutoplayRepositoryImpl(component.preferenceStore.get())
        val viewModel = VideoIxmeRexViewModel(IxmeRexViewModel(repository))

        CoinShopTest.waitFor { viewModel.autoplayEnabled.value != null }
        val items = viewModel.autoplayEnabled.value!!.items
        assertEquals(listOf(R.string.setting_video_autoplay_all, R.string.setting_video_autoplay_wifi), items.map { it.textRes })
        assertEquals(listOf(VideoAutoplayStatus.ALL, VideoAutoplayStatus.WIFI), items.map { it.status })

        viewModel.useCase.dispatch(AutoplayAction.ItemClicked(items[1]))
        CoinShopTest.waitFor { viewModel.wifiOnly.value != null }

        assertEquals(AutoplayState.ItemClickedState(VideoAutoplayStatus.WIFI), viewModel.wifiOnly.value)
        assertEquals(AutoplayState.Dismissed, viewModel.quality.value)
        assertEquals(VideoAutoplayStatus.WIFI, repository.getStatus().blockingFirst())
    }
}
