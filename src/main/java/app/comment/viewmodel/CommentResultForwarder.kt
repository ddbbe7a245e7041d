package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult
import io.reactivex.rxjava3.functions.Consumer

class CommentResultForwarder(
    private val viewModel: CommentViewModel2
) : Consumer<Any> {
    /**
     * Every ResponseResult goes to errorRelay, successes included. Nothing is filtered here.
     */
    override fun accept(value: Any) =
        viewModel.errorRelay.accept(value as ResponseResult<*>)
}
