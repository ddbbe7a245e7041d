/*
 * Maps a profile click event to a click log entry for the profile screen.
 */
package app.pelvozo

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import app.pelvozo.CommentEvent.ItemEvent.UserProfile as UserProfileClicked
import io.reactivex.rxjava3.functions.Function as i_2

object ClickProfileEventMapper : i_2<UserProfileClicked, LogEntity> {
  override fun apply(t: UserProfileClicked): LogEntity {
    // The event is not read, so every profile click yields an entry with these same fields and no
    // params.
    return LogEntity(
      type = LogType.Click,
      screenName = "profile",
      group = "profile",
      event = "clickProfileImg",
    )
  }
}
