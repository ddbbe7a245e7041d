/*
 * Builds the analytics event sent when a title is clicked in the video list, under the VideoList
 * category.
 */
package app.videolist

import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

object TitleClickEventMapper : Function<VideoListAction.VideoTitleClicked, AmplitudeEventEntity> {
    override fun apply(action: VideoListAction.VideoTitleClicked): AmplitudeEventEntity {
        // For titleId 7 and titleName "Drama", params is {title_id=7, title_name=Drama}; the
        // action's videoId is not included.
        val detail = mapOf<String, Any>(
            "title_id" to action.titleId,
            "title_name" to action.titleName
        )
        return AmplitudeEventEntity(
            eventCategory = AmplitudeEventEntity.EventCategory.VideoList,
            eventName = "click_title_on_video_list",
            params = detail
        )
    }
}
