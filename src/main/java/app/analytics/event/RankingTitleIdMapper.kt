/*
 * Extracts titleId from a RankingClicked event as an RxJava Function, ignoring the other fields.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function
object RankingTitleIdMapper : Function<AnalyticsEvent.RankingClicked, Long> {
    override fun apply(payload: AnalyticsEvent.RankingClicked): Long {
        return payload.titleId
    }
}
