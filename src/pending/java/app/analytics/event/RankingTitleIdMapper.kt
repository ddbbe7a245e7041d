package app.analytics.event

import iu.i_2

object RankingTitleIdMapper : i_2<AnalyticsEvent.RankingClicked, Long> {
    /**
     * Yields the clicked title's id, not the ranking list's id.
     */
    override fun apply(payload: AnalyticsEvent.RankingClicked): Long {
        return payload.titleId
    }
}
