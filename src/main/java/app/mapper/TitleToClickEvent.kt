package app.mapper

import app.analytics.events.BrazeEventEntity
import com.vellenor.data.local.entity.Creator
import com.vellenor.data.local.entity.Title
import io.reactivex.rxjava3.functions.Function

object TitleToClickEvent : Function<Title, BrazeEventEntity> {
    override fun apply(it: Title): BrazeEventEntity {
        // A title with no creators falls back to Creator.none(), so the creator keys are still
        // filled.
        val creator = it.creators.firstOrNull() ?: Creator.none()
        val eventValue = mapOf(
            "title_id" to it.id,
            "title_name" to it.name,
            "title_status" to it.status,
            "title_genres" to it.genres,
            "creator_id" to creator.id,
            "creator_name" to creator.name,
            "title_thumbnail" to it.thumbnailImageUrl,
            "title_deeplink" to
                "exampleapp://title/${it.id}",
        )
        return BrazeEventEntity(
            eventName = "click_title",
            params = eventValue
        )
    }
}
