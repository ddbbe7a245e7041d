package app.pelvozo

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

class SuccessReportMessageMapper(private val viewModel: PostReportViewModel) : Function<Unit, String> {
  override fun apply(t: Unit): String {
    // The Unit input is ignored; this always returns the success_report string.
    return viewModel.resourcesProvider.getString(R.string.success_report)
  }
}
