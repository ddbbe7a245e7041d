/*
 * Turns a post into a view log entry for the post screen, recording whether it has uploaded images
 * and a template.
 */
package app.pelvozo

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import io.reactivex.rxjava3.functions.Function

object ViewPostAnalyticsMapper : Function<Post, LogEntity> {
  override fun apply(t: Post): LogEntity {
    // imgUpload is true when images is non-empty; imgTemplate is true when template is not null.
    return LogEntity(
      type = LogType.View,
      screenName = "post",
      params = mapOf(
        "imgUpload" to t.images.isNotEmpty(),
        "imgTemplate" to (t.template != null),
      ),
    )
  }
}
