package videoplayback

/**
 * The side of the video viewer use case that the screen dispatches its actions to.
 */
interface PlayerController {
    fun dispatch(action: VideoViewerAction)
}
