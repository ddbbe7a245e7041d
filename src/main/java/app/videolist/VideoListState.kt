/*
 * State pushed to the list screen: the current video items.
 */
package app.videolist

sealed class VideoListState {
    data class VideoItemsState(val items: List<VideoListItemKey.VideoItem>) : VideoListState()
}
