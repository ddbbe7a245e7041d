/*
 * Builds the select_another_title Amplitude event in the EpisodeView category from a
 * recommended-title click. It carries the clicked title's id and name and its creator's id and
 * name.
 */
package app.episode

import app.analytics.events.AmplitudeEventEntity
import functions.Mapper

object SelectAnotherTitleEventMapper : Mapper {
    override fun apply(value: Any): Any {
        value as EpisodeEvent.RecommendedTitleClicked
        val category = AmplitudeEventEntity.EventCategory.EpisodeView
        val params = mapOf(
                "title_id" to value.title.id,
                "title_name" to value.title.name,
                "creator_id" to value.title.creator.id,
                "creator_name" to value.title.creator.name
        )
        return AmplitudeEventEntity(category, "select_another_title", params)
    }

}
