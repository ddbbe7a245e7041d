/*
 * Maps a notice-title click to a main-to-main click log with action noticeTitle, recording the
 * clicked notice's id under the noticeId param.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity

object NoticeTitleEventMapper : Function<AnalyticsEvent.NoticeClicked.NoticeTitleClicked, LogEntity> {
  override fun apply(t: AnalyticsEvent.NoticeClicked.NoticeTitleClicked): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "noticeTitle",
      params = mapOf("noticeId" to t.noticeId),
    )
}
