package app.analytics.event

/**
 * Keeps only the ranking list name and drops the rest of the click.
 */
object ValueExtractor : iu.i_2<AnalyticsEvent.RankingGenreClicked, String> {
  override fun apply(t: AnalyticsEvent.RankingGenreClicked): String = t.rankingListName
}
