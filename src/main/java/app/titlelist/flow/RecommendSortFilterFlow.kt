/*
 * Passes only a null sort or RECOMMEND from an untyped upstream and emits it as
 * TitleList.Type.Sort?. Each collect subscribes to the upstream through
 * RecommendSortFilterCollector.
 */
package app.titlelist.flow

import com.vellenor.data.local.entity.TitleList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 정렬이 추천이거나 지정되지 않았을 때만 통과시키는 필터.
 */
internal class RecommendSortFilterFlow(
  private val upstream: Flow<*>,
) : Flow<TitleList.Type.Sort?> {
  override suspend fun collect(collector: FlowCollector<TitleList.Type.Sort?>) {
    upstream.collect(RecommendSortFilterCollector(collector))
  }

  internal class RecommendSortFilterCollector(
    private val downstream: FlowCollector<TitleList.Type.Sort?>,
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // For example, null and RECOMMEND reach downstream while LATEST is dropped, so the cast
      // below only ever sees those two values.
      if (value == null || value == TitleList.Type.Sort.RECOMMEND) {
        downstream.emit(value as TitleList.Type.Sort?)
      }
    }
  }
}
