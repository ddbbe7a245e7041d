package search

import app.analytics.events.AmplitudeEventEntity

object SearchTagTrackingMapper : iu.i_2<Any?, Any?> {
    override fun apply(action: Any?): Any? {
        action as SearchAction.SearchTagAction
        // Tag taps are logged with search_type "keyword" and the tag text as the query.
        return AmplitudeEventEntity(
            category = AmplitudeEventEntity.EventCategory.Search,
            action = "search_title",
            properties = mapOf(
                "search_type" to "keyword",
                "query" to action.searchTag.tag
            )
        )
    }
}
