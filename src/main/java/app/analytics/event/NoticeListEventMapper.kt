/*
 * Maps each notice-list click to an identical main-to-main click log with action noticeList; no
 * event data is read.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object NoticeListEventMapper : Function<AnalyticsEvent.NoticeClicked.NoticeListClicked, LogEntity> {
  override fun apply(t: AnalyticsEvent.NoticeClicked.NoticeListClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "noticeList",
    )
}
