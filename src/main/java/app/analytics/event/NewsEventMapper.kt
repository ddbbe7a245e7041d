/*
 * Turns a news check into a main-to-main click log with action news, whose alarm param is the
 * check's isNew flag.
 */
package app.analytics.event

import io.reactivex.rxjava3.functions.Function

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.NewsCheck

object NewsEventMapper : Function<NewsCheck, LogEntity> {
  override fun apply(t: NewsCheck): LogEntity =
    LogEntity(
      type = LogEntity.LogType.Click,
      from = "main",
      to = "main",
      action = "news",
      params = mapOf("alarm" to t.isNew),
    )
}
