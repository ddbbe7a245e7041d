/*
 * Extracts the title id from a title-list-viewed analytics event.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object EpisodeIdMapper : Function<AnalyticsEvent.TitleListViewed, Long> {
    override fun apply(it: AnalyticsEvent.TitleListViewed): Long {
        return it.titleId
    }
}
