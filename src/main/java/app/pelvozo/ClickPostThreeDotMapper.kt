/*
 * Builds the click_post_threedot event in the ZenreRex category from one string.
 */
package app.pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import io.reactivex.rxjava3.functions.Function as i_2

object ClickPostThreeDotMapper : i_2<String, AmplitudeEventEntity> {
  override fun apply(t: String): AmplitudeEventEntity {
    // The input string is stored unchanged under the functions key.
    return AmplitudeEventEntity(
      eventCategory = EventCategory.ZenreRex,
      eventName = "click_post_threedot",
      params = mapOf(
        "functions" to t,
      ),
    )
  }
}
