package videoplayback

/**
 * States of the video viewer screen.
 */
sealed class VideoViewerState {
    /** The video to play. */
    data class VideoUrl(val url: String) : VideoViewerState()

    /** Portrait, or landscape fullscreen. */
    data class Fullscreen(val isPortrait: Boolean) : VideoViewerState()
}
