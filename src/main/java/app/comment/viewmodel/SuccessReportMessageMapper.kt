package app.comment.viewmodel

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

internal class SuccessReportMessageMapper(private val viewModel: CommentViewModel2) : Function<Unit, String> {
    /**
     * The argument is unused, so every call returns the same localized report-success string.
     */
    override fun apply(obj: Unit): String {
        return viewModel.context.getString(R.string.success_report)
    }

}
