/*
 * Maps any written cut comment response to the success_to_register_cut_comment text, read from the
 * view model's resources.
 */
package app.comment.viewmodel

import com.vellenor.R
import com.vellenor.data.remote.model.response.CutCommentWrittenResponse

class CutCommentSuccessMessageMapper(
    private val viewModel: CommentViewModel2
) : iu.i_2<CutCommentWrittenResponse, String> {

    override fun apply(response: CutCommentWrittenResponse): String {
        return viewModel.resources.getString(R.string.success_to_register_cut_comment)
    }
}
