/*
 * Casts each value from a ScreenEventFlow to Screen.HomeTab.TitleList2.Completed and forwards it
 * unchanged, so downstream gets a typed stream. Each collect starts a fresh collection of the
 * upstream.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ScreenEventFlow]의 값을 [Screen.HomeTab.TitleList2.Completed]로 변환해 전달한다.
 */
internal class ClosedScreenEventFlow(
  private val upstream: ScreenEventFlow,
) : Flow<Screen.HomeTab.TitleList2.Completed> {
  override suspend fun collect(collector: FlowCollector<Screen.HomeTab.TitleList2.Completed>) {
    upstream.collect(ClosedScreenEventCollector(collector))
  }

  internal class ClosedScreenEventCollector(
    private val downstream: FlowCollector<Screen.HomeTab.TitleList2.Completed>,
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // The cast holds because ScreenEventFlow forwards only Completed values.
      downstream.emit(value as Screen.HomeTab.TitleList2.Completed)
    }
  }
}
