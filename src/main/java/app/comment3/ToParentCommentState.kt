/*
 * Wraps cached comment content into a parent comment item, and that item into the state the parent
 * relay carries.
 */
package app.comment3

import com.vellenor.data.remote.model.response.CommentResponse
import io.reactivex.rxjava3.functions.Function

internal object ToParentCommentState :
    Function<CommentResponse.Content, CommentState.ParentCommentState> {
    override fun apply(it: CommentResponse.Content) =
        CommentState.ParentCommentState(CommentItem.ParentCommentItem(it))
}
