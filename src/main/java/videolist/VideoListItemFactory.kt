package videolist

import app.list.BaseBindingListAdapter
import app.videolist.VideoListItemKey
import com.vellenor.R

/**
 * Adapter of the video list: every item is a video row.
 */
internal class VideoListItemFactory : BaseBindingListAdapter<VideoListItemKey>() {
    override fun viewTypeOf(item: VideoListItemKey): Int = R.layout.item_video_list
}
