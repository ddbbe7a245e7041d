/*
 * Pulls the ranking list name out of a ranking-list-viewed event; other types fail the cast.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object FirstValueMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.RankingListViewed
        return t.rankingListName
    }

}
