/*
 * Ignores its n_2 input and returns the success_block_user string resolved through the view
 * model's context.
 */
package app.comment.viewmodel

import com.vellenor.R
import gv.n_2
import iu.i_2

internal class SuccessBlockMessageMapper(private val viewModel: CommentViewModel2) : i_2<n_2, String> {
    override fun apply(ignore: n_2): String {
        return viewModel.context.getString(R.string.success_block_user)
    }

}
