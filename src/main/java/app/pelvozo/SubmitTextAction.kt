package app.pelvozo

import io.reactivex.rxjava3.functions.Function

class SubmitTextAction(private val viewModel: PostReportViewModel) : Function<String, Unit> {
  override fun apply(t: String): Unit {
    // The given text is passed on as the reason; only Unit is returned.
    viewModel.postTagRepository.submit(reason = t)
    return Unit
  }
}
