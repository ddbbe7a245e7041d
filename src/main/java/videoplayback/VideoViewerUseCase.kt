package videoplayback

import androidx.lifecycle.MutableLiveData
import app.nav.NavCommand
import app.nav.Route
import app.usecase.BaseUseCase
import livedata.SingleLiveEvent

/**
 * Use case of the video viewer: the Route.VideoViewer screen gives the video to play; the
 * fullscreen button switches between portrait and landscape, leaving fullscreen goes back to
 * portrait, and a back press asks the screen to leave.
 */
open class VideoViewerUseCase : BaseUseCase<VideoViewerAction>(), PlayerController {

    val videoUrl = MutableLiveData<VideoViewerState.VideoUrl>()
    val fullscreenState = MutableLiveData<VideoViewerState.Fullscreen>()
    val navigationEvent = SingleLiveEvent<NavCommand.Back>()

    override fun initUseCase() {
        super.initUseCase()
        bindToState(
            screenEvents.ofType(Route.VideoViewer::class.java).map { VideoViewerState.VideoUrl(it.videoUrl) },
            videoUrl,
        )
        bindToState(
            actionRelay.ofType(VideoViewerAction.Fullscreen::class.java)
                .map { VideoViewerState.Fullscreen(!(fullscreenState.value?.isPortrait ?: true)) },
            fullscreenState,
        )
        bindToState(
            actionRelay.ofType(VideoViewerAction.ExitFullscreen::class.java).map { VideoViewerState.Fullscreen(true) },
            fullscreenState,
        )
        bindToState(
            actionRelay.ofType(VideoViewerAction.BackPressed::class.java).map { NavCommand.Back() },
            navigationEvent,
        )
    }
}
