/*
 * User actions the video-list view model reacts to: two click types that carry data, plus four
 * data-free actions, each mapped to one navigation command.
 */
package app.videolist

sealed class VideoListAction {
    data class VideoClicked(
        val videoUrl: String,
        val videoId: Long,
    ) : VideoListAction()

    data class VideoTitleClicked(
        val titleId: Long,
        val titleName: String,
        val videoId: Long,
    ) : VideoListAction()

    sealed class SimpleAction : VideoListAction() {
        object Closed : SimpleAction()
        object Opened : SimpleAction()
        object Retry : SimpleAction()
        object Back : SimpleAction()
    }
}
