package app.analytics.event

object AlwaysTrueMapper : iu.i_2<AnalyticsEvent.NoticeTabClicked, Boolean> {
  /**
   * Every notice tab click yields true, and AlwaysFalseMapper is the counterpart that yields
   * false.
   */
  override fun apply(t: AnalyticsEvent.NoticeTabClicked): Boolean = true
}
