/*
 * Wraps comment content as list entries keyed by the comment's id, with a fixed "empty" key for
 * the placeholder entry.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse
import app.list.ListItem

sealed class CommentItem(val key: String) : ListItem(key) {
    data class ContentItem(val content: CommentResponse.Content) : CommentItem(content.id.toString())

    object EmptyItem : CommentItem("empty")
}
