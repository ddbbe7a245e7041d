/*
 * List items for a parent comment and its replies. Both take the comment's numeric id as a string,
 * and that string becomes the list id.
 */
package app.comment3

import app.list.ListItem
import com.vellenor.data.remote.model.response.CommentResponse

sealed class CommentItem(val itemId: String) : ListItem(itemId) {

    data class ParentCommentItem(val content: CommentResponse.Content) :
        CommentItem(content.id.toString())

    data class ReplyItem(val content: CommentResponse.Content) :
        CommentItem(content.id.toString())

    override val id: String get() = itemId
}
