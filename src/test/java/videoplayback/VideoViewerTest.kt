package videoplayback

import android.os.Looper
import app.nav.Route
import com.vellenor.ui.videoviewer.VideoViewerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Video viewer: opened on a video the view model hands the screen its URL; the
 * fullscreen button turns to landscape, leaving fullscreen returns to portrait, and back asks the
 * screen to leave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoViewerTest {

    @Test
    fun playsTheVideoAndSwitchesFullscreen() {
        val useCase = VideoViewerUseCase()
        val viewModel = VideoViewerViewModel(useCase)

        viewModel.dispatchScreen(Route.VideoViewer("http://127.0.0.1/video/1.mp4"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1/video/1.mp4", viewModel.videoUrl.value!!.url)

        viewModel.playerController.dispatch(VideoViewerAction.Fullscreen)
        assertEquals(false, viewModel.fullscreenState.value!!.isPortrait)
        viewModel.playerController.dispatch(VideoViewerAction.ExitFullscreen)
        assertEquals(true, viewModel.fullscreenState.value!!.isPortrait)

        viewModel.playerController.dispatch(VideoViewerAction.BackPressed)
        assertNotNull(viewModel.navigationEvent.value)
    }
}
