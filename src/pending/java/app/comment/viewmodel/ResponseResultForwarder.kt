/*
 * Pushes each ResponseResult into responseRelay as a side effect and returns the same object, so
 * the stream continues unchanged.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult
import iu.i_2

class ResponseResultForwarder(
    private val viewModel: CommentViewModel2
) : i_2<Any, Any> {
    override fun apply(`object`: Any): Any = `object`.also {
        `object` as ResponseResult<*>
        viewModel.responseRelay.accept(`object`)
    }
}
