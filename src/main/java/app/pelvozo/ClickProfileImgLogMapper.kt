/*
 * Maps a profile click event to the click_profile_img analytics event in the ZenreRex category.
 */
package app.pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import app.pelvozo.CommentEvent.ItemEvent.UserProfile as UserProfileClicked
import io.reactivex.rxjava3.functions.Function as i_2

object ClickProfileImgLogMapper : i_2<UserProfileClicked, AmplitudeEventEntity> {
  override fun apply(t: UserProfileClicked): AmplitudeEventEntity {
    // No field of the event is read, and no properties are attached, so each click yields the same
    // two fields.
    return AmplitudeEventEntity(
      eventCategory = EventCategory.ZenreRex,
      eventName = "click_profile_img",
    )
  }
}
