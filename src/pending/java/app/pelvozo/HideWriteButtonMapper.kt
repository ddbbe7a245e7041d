package app.pelvozo

import app.nav.Route
import iu.i_2

class HideWriteButtonMapper(private val viewModel: PostReportViewModel) :
  i_2<Route.ZenreRexPost, ZenreRexState> {
  override fun apply(t: Route.ZenreRexPost): ZenreRexState {
    // The route is not read; the flag comes from config key hideZenreRexWriteButton.
    return ZenreRexState.HideZenreRexWriteButtonState(
      hide = viewModel.configRepository.getBoolean(key = "hideZenreRexWriteButton"),
    )
  }
}
