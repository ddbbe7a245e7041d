package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ScreenEventFlow]의 값을 [Screen.Home.TitleList.Closed]로 변환해 전달한다.
 */
internal class ClosedScreenEventFlow(
  private val upstream: ScreenEventFlow,
) : Flow<Screen.Home.TitleList.Closed> {
  override suspend fun collect(collector: FlowCollector<Screen.Home.TitleList.Closed>) {
    upstream.collect(ClosedScreenEventCollector(collector))
  }

  internal class ClosedScreenEventCollector(
    private val downstream: FlowCollector<Screen.Home.TitleList.Closed>,
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // The cast relies on ScreenEventFlow passing only Closed screens. Any other value would
      // throw ClassCastException.
      downstream.emit(value as Screen.Home.TitleList.Closed)
    }
  }
}
