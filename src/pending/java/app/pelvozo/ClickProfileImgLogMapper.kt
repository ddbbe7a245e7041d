package app.pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import app.pelvozo.CommentEvent.ItemEvent.UserProfileClicked
import iu.i_2

object ClickProfileImgLogMapper : i_2<UserProfileClicked, AmplitudeEventEntity> {
  override fun apply(t: UserProfileClicked): AmplitudeEventEntity {
    // No event properties are set, so nothing about the clicked profile is logged.
    return AmplitudeEventEntity(
      category = EventCategory.ZenreRex,
      eventName = "click_profile_img",
    )
  }
}
