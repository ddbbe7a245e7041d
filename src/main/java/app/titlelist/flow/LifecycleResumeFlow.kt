/*
 * Drops every value of a lifecycle MutableStateFlow except LifecycleState.OnResume instances,
 * which pass through still typed Any?. A StateFlow hands its current value to each new collector,
 * so that value is forwarded at once if it is OnResume.
 */
package app.titlelist.flow

import app.nav.ActivityEvent as LifecycleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 라이프사이클 흐름에서 [LifecycleState.OnResume]만 통과시킨다.
 */
internal class LifecycleResumeFlow(
  private val upstream: MutableStateFlow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(LifecycleResumeCollector(collector))
  }

  internal class LifecycleResumeCollector(
    private val downstream: FlowCollector<Any?>,
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      if (value is LifecycleState.OnResume) downstream.emit(value)
    }
  }
}
