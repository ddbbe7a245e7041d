/*
 * Turns a tag name into a click log entry on the tag screen.
 */
package app.pelvozo

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import io.reactivex.rxjava3.functions.Function as i_2

object ClickTagEventMapper : i_2<String, LogEntity> {
  override fun apply(t: String): LogEntity {
    // The tag name is stored unchanged under tagName.
    return LogEntity(
      type = LogType.Click,
      screenName = "tag",
      group = "tag",
      event = "clickPostTag",
      params = mapOf(
        "tagName" to t,
      ),
    )
  }
}
