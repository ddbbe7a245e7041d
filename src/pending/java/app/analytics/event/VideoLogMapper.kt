package app.analytics.event

/** Maps [AnalyticsEvent.VideoTitleClicked] to an analytics event. */
class VideoLogMapper(val owner: HomeViewModel2) : iu.i_2<AnalyticsEvent.VideoTitleClicked, AnalyticsEvent> {
  /**
   * Always passes "video" as the first argument, and takes the title id and name from the click.
   */
  override fun apply(t: AnalyticsEvent.VideoTitleClicked): AnalyticsEvent =
    owner.buildTitleClickEvent("video", t.titleId, t.titleName)
}
