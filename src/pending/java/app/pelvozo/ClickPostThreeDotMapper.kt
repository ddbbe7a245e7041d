package app.pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import iu.i_2

object ClickPostThreeDotMapper : i_2<String, AmplitudeEventEntity> {
  override fun apply(t: String): AmplitudeEventEntity {
    // The input string is logged as-is under functions, with the fixed event name
    // click_post_threedot.
    return AmplitudeEventEntity(
      category = EventCategory.ZenreRex,
      eventName = "click_post_threedot",
      eventProperties = mapOf(
        "functions" to t,
      ),
    )
  }
}
