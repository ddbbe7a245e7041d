/*
 * Replaces any error response with the app's generic common_error_message string; the response's
 * contents are ignored.
 */
package app.comment.viewmodel

import com.vellenor.R
import com.vellenor.data.remote.model.response.VellenorErrorResponse

class CommonErrorMessageMapper(
    private val viewModel: CommentViewModel2
) : iu.i_2<VellenorErrorResponse, String> {

    override fun apply(t: VellenorErrorResponse): String {
        return viewModel.resources.getString(R.string.common_error_message)
    }
}
