/*
 * Forwards each result to deleteCutCommentRelay and returns the same result.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult

class ResultCacheSaver(private val viewModel: CommentViewModel2) : iu.i_2<ResponseResult, ResponseResult> {
    override fun apply(t: ResponseResult) = t.apply { viewModel.deleteCutCommentRelay.accept(this) }
}
