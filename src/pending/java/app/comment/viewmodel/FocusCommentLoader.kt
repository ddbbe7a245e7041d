/*
 * When a response arrives, loads comments around the focus comment. The response data is passed as
 * target content only when the response is a success.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.CommentResponse
import iu.i_2

class FocusCommentLoader(
    private val viewModel: CommentViewModel2,
    private val focusCommentId: Long?
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any {
        val response = `object` as ResponseResult<*>
        // focusCommentId must be set before this runs, because a null id throws
        // NullPointerException. Any non-success response passes null content.
        return viewModel.loadComments(
            targetCommentId = focusCommentId!!,
            targetCommentContent = (response as? ResponseResult.Success<CommentResponse.Content>)?.data
        )
    }
}
