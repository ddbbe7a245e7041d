package search

import app.analytics.events.LogEntity

object PelveViaTrackingMapper : iu.i_2<Any?, Any?> {
    override fun apply(pair: Any?): Any? {
        // The second element is ignored; search hits always log listType SEARCH with an empty
        // modelTrackingLog.
        pair as Pair<SearchAction.SearchIdAction.SearchResponseAction, *>

        val action = pair.first
        return LogEntity(
            logType = LogEntity.LogType.Click,
            category = "pelveViaResult",
            target = "title",
            location = "pelveViaResult",
            logs = mapOf(
                "titleId" to action.response.id,
                "listType" to "SEARCH",
                "modelTrackingLog" to emptyMap<String, String>()
            )
        )
    }
}
