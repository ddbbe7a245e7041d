/*
 * Handles the result of a ZenreRexPost comment delete and returns Unit.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.ResponseResult

class DeleteResultHandler(private val viewModel: CommentViewModel2, private val action: UiEvent.IdentifiedComment.ZenreRexPostCommentDetail) : iu.i_2<ResponseResult<*>, Unit> {
    override fun apply(result: ResponseResult<*>): Unit {
        // The comment is removed locally with the flag false only on Success.
        if (result is ResponseResult.Success) {
            viewModel.removeComment(action.id, false)
        }
        // The relay receives every result, including failures, after any removal.
        viewModel.deleteZenreRexCommentRelay.accept(result)
        return Unit
    }
}
