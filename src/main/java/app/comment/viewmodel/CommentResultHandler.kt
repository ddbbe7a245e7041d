package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult

class CommentResultHandler(private val viewModel: CommentViewModel2, private val action: UiEvent.IdentifiedComment) :
    iu.i_2<ResponseResult<*>, ResponseResult<*>> {
    override fun apply(result: ResponseResult<*>): ResponseResult<*> {
        // A successful delete removes the comment locally; the relay receives every result.
        if (result is ResponseResult.Success) {
            viewModel.removeComment(action.id, true)
        }
        viewModel.reportCommentRelay.accept(result)
        return result
    }
}
