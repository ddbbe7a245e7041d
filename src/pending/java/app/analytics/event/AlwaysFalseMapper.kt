package app.analytics.event

object AlwaysFalseMapper : iu.i_2<AnalyticsEvent.EventBannerClicked, Boolean> {
  /**
   * Every event banner click yields false, and AlwaysTrueMapper is the counterpart that yields
   * true.
   */
  override fun apply(t: AnalyticsEvent.EventBannerClicked): Boolean = false
}
