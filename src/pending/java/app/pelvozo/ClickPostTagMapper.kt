package app.pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import iu.i_2

object ClickPostTagMapper : i_2<String, AmplitudeEventEntity> {
  override fun apply(t: String): AmplitudeEventEntity {
    // Logs the given tag name unchanged under tag_name, in the ZenreRex category.
    return AmplitudeEventEntity(
      category = EventCategory.ZenreRex,
      eventName = "click_post_tag",
      eventProperties = mapOf(
        "tag_name" to t,
      ),
    )
  }
}
