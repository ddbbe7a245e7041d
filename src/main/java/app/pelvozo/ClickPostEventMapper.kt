/*
 * Turns a clicked post item, paired with a list type string, into a click log entry for the post
 * screen.
 */
package app.pelvozo

import app.analytics.events.LogEntity
import app.analytics.events.LogEntity.LogType
import app.pelvozo.CommentEvent.ItemEvent
import io.reactivex.rxjava3.functions.Function as i_2

object ClickPostEventMapper : i_2<Pair<ItemEvent, String>, LogEntity> {
  override fun apply(t: Pair<ItemEvent, String>): LogEntity {
    // The pair's second value goes under listType and the item's id goes under postId.
    return LogEntity(
      type = LogType.Click,
      screenName = "post",
      group = "post",
      event = "clickPost",
      params = mapOf(
        "listType" to t.second,
        "postId" to t.first.id,
      ),
    )
  }
}
