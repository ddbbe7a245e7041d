package app.pelvozo

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import iu.i_2

object ClickTagEventMapper : i_2<String, LogEntity> {
  override fun apply(t: String): LogEntity {
    // Logs a tag click; the tag name goes unchanged into the tagName param.
    return LogEntity(
      type = LogType.Click,
      screenName = "tag",
      objectName = "tag",
      objectTarget = "clickPostTag",
      params = mapOf(
        "tagName" to t,
      ),
    )
  }
}
