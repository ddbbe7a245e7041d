/*
 * Extracts the title id from a click on a recently read episode's title.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object TitleIdMapper : Function<AnalyticsEvent.RecentReadEpisodeTitleClicked, Long> {
    override fun apply(clicked: AnalyticsEvent.RecentReadEpisodeTitleClicked): Long {
        return clicked.titleId
    }
}
