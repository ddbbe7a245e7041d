/*
 * Submits the given string as the reason through the view model's post tag repository.
 */
package app.pelvozo

import iu.i_2

class SubmitTextAction(private val viewModel: PostReportViewModel) : i_2<String, Unit> {
  override fun apply(t: String): Unit {
    viewModel.postTagRepository.submit(reason = t)
    return Unit
  }
}
