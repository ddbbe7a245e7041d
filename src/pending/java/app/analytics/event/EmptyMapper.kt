package app.analytics.event

object EmptyMapper : iu.i_2<AnalyticsEvent.HomeTabClicked, Unit> {
  /**
   * Discards the click and keeps only the fact that it happened, as Unit.
   */
  override fun apply(t: AnalyticsEvent.HomeTabClicked): Unit = Unit
}
