/*
 * Builds a "ranking" area click log from a ranking click event, passing its title id and name to
 * the view model's shared builder.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function as i_2

class RankingTrackingMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.RankingClicked
        return HomeViewModel2.buildTitleClickEvent(
            repository,
            "ranking",
            t.titleId,
            t.titleName
        )
    }

}
