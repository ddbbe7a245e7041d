/*
 * Ignores its n_2 input and returns the success_report string resolved through the view model's
 * context.
 */
package app.comment.viewmodel

import com.vellenor.R
import gv.n_2
import iu.i_2

internal class SuccessReportMessageMapper(private val viewModel: CommentViewModel2) : i_2<n_2, String> {
    override fun apply(obj: n_2): String {
        return viewModel.context.getString(R.string.success_report)
    }

}
