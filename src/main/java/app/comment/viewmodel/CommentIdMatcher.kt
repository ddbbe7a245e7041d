/*
 * Matches comment content whose id equals the id given at construction.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CommentResponse

class CommentIdMatcher(private val commentId: Long) :
    Function1<CommentResponse.Content, Boolean> {
    /**
     * The comparison is exact, so only the one matching id returns true.
     */
    override fun invoke(content: CommentResponse.Content) = content.id == commentId
}
