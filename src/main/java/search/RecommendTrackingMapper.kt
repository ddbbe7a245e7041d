/*
 * Builds the pelveViaResult click log for a recommended title from a pair of the click action and
 * the current creator title state.
 */
package search

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object RecommendTrackingMapper : Function<Any, Any> {
    override fun apply(pair: Any): Any {
        pair as Pair<SearchAction.CreatorTitleClicked, SearchState.CreatorTitleState>

        val action = pair.first
        val state = pair.second
        // The title id comes from the action, not the state. A null modelTrackingLog on the
        // state's item is logged as an empty map, so the key is always present.
        return LogEntity(
            type = LogEntity.LogType.Click,
            screenName = "pelveViaResult",
            event = "title",
            group = "pelveViaResult",
            params = mapOf(
                "titleId" to action.id,
                "listType" to "RECOMMEND",
                "modelTrackingLog" to (state.item.modelTrackingLog
                    ?: emptyMap())
            )
        )
    }
}
