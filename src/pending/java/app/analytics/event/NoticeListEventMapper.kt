package app.analytics.event

import app.analytics.events.LogEntity

object NoticeListEventMapper : iu.i_2<AnalyticsEvent.NoticeClicked.NoticeListClicked, LogEntity> {
  /**
   * Notice list clicks log no params, unlike NoticeTitleEventMapper, which adds noticeId.
   */
  override fun apply(t: AnalyticsEvent.NoticeClicked.NoticeListClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "noticeList",
    )
}
