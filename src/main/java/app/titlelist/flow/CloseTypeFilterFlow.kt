/*
 * Narrows an untyped upstream to Close values whose tag is empty and whose sort is not LATEST.
 * Each collect subscribes to the upstream again through CloseTypeFilterCollector.
 */
package app.titlelist.flow

import com.vellenor.data.local.entity.TitleList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 태그가 비어 있고 최신순이 아닌 닫힌 작품 유형만 통과시키는 필터.
 */
internal class CloseTypeFilterFlow(
  private val upstream: Flow<*>,
) : Flow<TitleList.Type.Close> {
  override suspend fun collect(collector: FlowCollector<TitleList.Type.Close>) {
    upstream.collect(CloseTypeFilterCollector(collector))
  }

  internal class CloseTypeFilterCollector(
    private val downstream: FlowCollector<TitleList.Type.Close>,
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // Any value that is not a Close makes this cast throw.
      val close = value as TitleList.Type.Close
      if (close.tag.length == 0 && close.sort != TitleList.Type.Sort.LATEST) {
        downstream.emit(close)
      }
    }
  }
}
