package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Function

class ResponseResultForwarder(
    private val viewModel: CommentViewModel2
) : Function<Any, Any> {
    /**
     * Pushes the result to responseRelay, then passes the same object downstream unchanged.
     */
    override fun apply(`object`: Any): Any = `object`.also {
        `object` as ResponseResult<*>
        viewModel.responseRelay.accept(`object`)
    }
}
