/*
 * Converts fetched video responses into list state, wrapping each response as a Video inside a
 * VideoItem in the same order; an empty response list yields empty items.
 */
package app.videolist

import com.vellenor.data.local.entity.Video
import com.vellenor.data.remote.model.response.VideoResponse
import io.reactivex.rxjava3.functions.Function as i_2

object VideoResponseMapper : i_2<List<VideoResponse>, VideoListState.VideoItemsState> {
    override fun apply(responses: List<VideoResponse>): VideoListState.VideoItemsState {
        val items = responses.map { VideoListItemKey.VideoItem(Video.of(it)) }
        return VideoListState.VideoItemsState(items)
    }
}
