/*
 * Reads the rankingListName out of a ranking genre click event.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<AnalyticsEvent.RankingGenreClicked, String> {
  override fun apply(t: AnalyticsEvent.RankingGenreClicked): String = t.rankingListName
}
