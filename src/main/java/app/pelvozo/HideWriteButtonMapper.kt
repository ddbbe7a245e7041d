package app.pelvozo

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class HideWriteButtonMapper(private val viewModel: PostReportViewModel) :
  Function<Route.ZenreRexPost, ZenreRexState> {
  override fun apply(t: Route.ZenreRexPost): ZenreRexState {
    // The route is not read; the flag comes from config key hideZenreRexWriteButton.
    return ZenreRexState.HideZenreRexWriteButtonState(
      hide = viewModel.configRepository.getBoolean(key = "hideZenreRexWriteButton"),
    )
  }
}
