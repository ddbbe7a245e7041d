/*
 * Tests whether comment content has the id given when this matcher was built.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse

class ContentIdMatcher(private val commentId: Long) :
    Function1<CommentResponse.Content, Boolean> {
    override fun invoke(content: CommentResponse.Content) = content.id == commentId
}
