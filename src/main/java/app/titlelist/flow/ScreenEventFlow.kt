/*
 * Keeps only Screen.HomeTab.TitleList2.Completed values from a screen MutableStateFlow, still
 * typed Any?, for ClosedScreenEventFlow to cast. A new collect first receives the state flow's
 * current value, so a Completed value already held there is forwarded immediately.
 */
package app.titlelist.flow

import app.nav.Route as Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 화면 흐름에서 닫힌 작품 목록 화면만 통과시킨다.
 */
internal class ScreenEventFlow(
  private val upstream: MutableStateFlow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(ScreenEventCollector(collector))
  }

  internal class ScreenEventCollector(
    private val downstream: FlowCollector<Any?>,
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      if (value is Screen.HomeTab.TitleList2.Completed) {
        downstream.emit(value)
      }
    }
  }
}
