package app.comment.viewmodel

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

internal class SuccessBlockMessageMapper(private val viewModel: CommentViewModel2) : Function<Unit, String> {
    /**
     * The input is ignored, so every value yields the same localized block-success string.
     */
    override fun apply(ignore: Unit): String {
        return viewModel.context.getString(R.string.success_block_user)
    }

}
