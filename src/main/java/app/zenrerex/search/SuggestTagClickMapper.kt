/*
 * Builds a click_suggest_tag event in the ZenreRex category that carries only tag_name from the
 * clicked tag; unlike the popular and recent tag events, it sets no click_type.
 */
package app.zenrerex.search

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import io.reactivex.rxjava3.functions.Function

object SuggestTagClickMapper : Function<SearchQuery.SearchPostTagClicked, AmplitudeEventEntity> {

    override fun apply(it: SearchQuery.SearchPostTagClicked): AmplitudeEventEntity =
        AmplitudeEventEntity(
            EventCategory.ZenreRex,
            "click_suggest_tag",
            mapOf(
                "tag_name" to it.tagName
            )
        )
}
