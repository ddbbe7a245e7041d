/*
 * Pushes every ResponseResult, success or failure, into the view model's errorRelay.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult
import iu.d_2

class CommentResultForwarder(
    private val viewModel: CommentViewModel2
) : d_2<Any> {
    override fun accept(value: Any) =
        viewModel.errorRelay.accept(value as ResponseResult<*>)
}
