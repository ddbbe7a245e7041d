package app.analytics.event

import iu.i_2

object FirstValueMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // Emits only the ranking list name. Any other input type throws ClassCastException.
        t as AnalyticsEvent.RankingListViewed
        return t.rankingListName
    }

}
