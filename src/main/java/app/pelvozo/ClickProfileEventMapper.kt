package app.pelvozo

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import app.pelvozo.CommentEvent.ItemEvent.UserProfileClicked
import io.reactivex.rxjava3.functions.Function

object ClickProfileEventMapper : Function<UserProfileClicked, LogEntity> {
  override fun apply(t: UserProfileClicked): LogEntity {
    // Logs a profile click with no params; screen and object names are both profile.
    return LogEntity(
      type = LogType.Click,
      screenName = "profile",
      objectName = "profile",
      objectTarget = "clickProfileImg",
    )
  }
}
