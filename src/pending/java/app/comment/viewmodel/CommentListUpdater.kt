/*
 * Applies a single-comment result. On success the comment is put at the top of the current list,
 * the list is republished and a Close action is sent. Every result, success or not, then goes to
 * resultRelay.
 */
package app.comment.viewmodel

import com.vellenor.data.local.entity.Comments
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import iu.i_2

class CommentListUpdater(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        `object` as ResponseResult<CommentResponse.Content>
        viewModel.run {
            if (`object` is ResponseResult.Success) {
                // A null list from contents() becomes an empty list, so the new comment still
                // appears as the only entry.
                val comments = contents()
                    ?.toMutableList()
                    ?: mutableListOf()
                comments.add(0, `object`.data)
                commentsRelay.accept(Comments.CommentsList(comments))
                // The new list is published before Close is sent, and resultRelay is fed only
                // after both; the mapper itself returns Unit.
                send(CommentAction.Close)
            }
            resultRelay.accept(`object`)
        }
        return Unit
    }
}
