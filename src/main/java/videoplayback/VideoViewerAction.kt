package videoplayback

/**
 * Actions the video viewer screen sends to its use case.
 */
sealed class VideoViewerAction {
    /** The back button was pressed. */
    object BackPressed : VideoViewerAction()

    /** The player's fullscreen button was pressed. */
    object Fullscreen : VideoViewerAction()

    /** Leave fullscreen (back to portrait). */
    object ExitFullscreen : VideoViewerAction()
}
