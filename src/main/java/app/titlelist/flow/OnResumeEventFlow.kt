/*
 * Casts each value from a LifecycleResumeFlow to LifecycleState.OnResume, turning its Any? stream
 * into a typed one without filtering values. Each collect starts collecting the upstream.
 */
package app.titlelist.flow

import app.nav.ActivityEvent as LifecycleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [LifecycleResumeFlow]의 값을 [LifecycleState.OnResume]으로 변환해 전달한다.
 */
internal class OnResumeEventFlow(
  private val upstream: LifecycleResumeFlow,
) : Flow<LifecycleState.OnResume> {
  override suspend fun collect(collector: FlowCollector<LifecycleState.OnResume>) {
    upstream.collect(OnResumeEventCollector(collector))
  }

  internal class OnResumeEventCollector(
    private val downstream: FlowCollector<LifecycleState.OnResume>,
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // The cast cannot fail, as LifecycleResumeFlow emits only OnResume.
      downstream.emit(value as LifecycleState.OnResume)
    }
  }
}
