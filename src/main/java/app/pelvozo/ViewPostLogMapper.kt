/*
 * Builds the view_post event in the ZenreRex category, flagging whether the post has uploaded
 * images or a template.
 */
package app.pelvozo

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AmplitudeEventEntity.EventCategory
import com.vellenor.data.remote.model.response.ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post
import io.reactivex.rxjava3.functions.Function as i_2

object ViewPostLogMapper : i_2<Post, AmplitudeEventEntity> {
  override fun apply(t: Post): AmplitudeEventEntity {
    // These are the same two checks as the post-screen view log, under snake_case keys: img_upload
    // for a non-empty images list and img_template for a non-null template.
    return AmplitudeEventEntity(
      eventCategory = EventCategory.ZenreRex,
      eventName = "view_post",
      params = mapOf(
        "img_upload" to t.images.isNotEmpty(),
        "img_template" to (t.template != null),
      ),
    )
  }
}
