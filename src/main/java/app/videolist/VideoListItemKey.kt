/*
 * List item wrapping one Video, keyed as "video-" plus its id, so id 42 yields "video-42".
 */
package app.videolist

import app.list.ListItem
import com.vellenor.data.local.entity.Video

sealed class VideoListItemKey(val key: String) : ListItem(key) {
    data class VideoItem(@JvmField val video: Video) : VideoListItemKey("video-${video.id}") {
        fun itemKey(): String? {
            return key
        }
    }
}
