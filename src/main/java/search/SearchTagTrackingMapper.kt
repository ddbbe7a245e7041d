/*
 * Builds a search_title analytics event for a tag click. search_type is always "keyword", and the
 * tapped tag is sent as the query.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.AmplitudeEventEntity

object SearchTagTrackingMapper : Function<Any, Any> {
    override fun apply(action: Any): Any {
        action as SearchAction.TagClick
        return AmplitudeEventEntity(
            eventCategory = AmplitudeEventEntity.EventCategory.Search,
            eventName = "search_title",
            params = mapOf(
                "search_type" to "keyword",
                "query" to action.tag
            )
        )
    }
}
