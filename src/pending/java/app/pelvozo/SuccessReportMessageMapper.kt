/*
 * Ignores its Unit input and returns the success_report string from the view model's resources
 * provider.
 */
package app.pelvozo

import com.vellenor.R
import iu.i_2

class SuccessReportMessageMapper(private val viewModel: PostReportViewModel) : i_2<Unit, String> {
  override fun apply(t: Unit): String {
    return viewModel.resourcesProvider.getString(R.string.success_report)
  }
}
