/*
 * Forwards every response result, of any kind, to commentResultRelay and returns Unit.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult

class ErrorResultHandler(private val viewModel: CommentViewModel2) : iu.i_2<ResponseResult, Unit> {
    override fun apply(result: ResponseResult): Unit {
        viewModel.commentResultRelay.accept(result)
        return Unit
    }
}
