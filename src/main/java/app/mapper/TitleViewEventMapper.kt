/*
 * Turns a Title into a view_title analytics event in the Title category, carrying five of the
 * title's fields plus the id and name of one creator.
 */
package app.mapper

import com.vellenor.data.local.entity.Creator
import com.vellenor.data.local.entity.Title
import app.analytics.events.AmplitudeEventEntity
import io.reactivex.rxjava3.functions.Function

object TitleViewEventMapper : Function<Title, AmplitudeEventEntity> {

    override fun apply(t: Title): AmplitudeEventEntity {
        // 첫 번째 작가만 사용하고, 작가가 없으면 빈 작가를 사용
        val creator = t.creators.firstOrNull() ?: Creator.none()

        // The property keys here are snake_case, unlike the camelCase data keys used by the
        // LogEntity mappers.
        return AmplitudeEventEntity(
            AmplitudeEventEntity.EventCategory.Title,
            "view_title",
            mapOf(
                "title_id" to t.id,
                "title_name" to t.name,
                "title_status" to t.status,
                "title_scroll_direction" to t.scrollDirection,
                "title_genres" to t.genres,
                "creator_id" to creator.id,
                "creator_name" to creator.name,
            ),
        )
    }
}
