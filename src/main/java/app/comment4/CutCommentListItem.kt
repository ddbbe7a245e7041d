/*
 * Wraps one comment response entry with its cut position and passes itemId to ListItem; the short
 * constructor builds itemId from the comment id.
 */
package app.comment4

import com.vellenor.data.remote.model.response.CommentResponse
import app.list.ListItem

data class CutCommentListItem(
  val cutPosition: Int,
  val content: CommentResponse.Content,
  val endTime: Long,
  val itemId: String
) : ListItem(itemId) {
  // Secondary constructor with default value for endTime
  constructor(cutPosition: Int, content: CommentResponse.Content) : this(cutPosition, content, 0, content.id.toString())
}
