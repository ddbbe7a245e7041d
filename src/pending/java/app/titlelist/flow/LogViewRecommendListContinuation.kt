/*
 * Holds the suspended state of logViewRecommendList. On resumption it stores the outcome and calls
 * that method again with itself.
 */
package app.titlelist.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** [TitleListTitleUseCaseImpl.logViewRecommendList]의 재개 상태. */
internal class LogViewRecommendListContinuation(
  private val useCase: TitleListTitleUseCaseImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

  var logParams: Map<*, *>? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the sign bit of label while keeping its lower bits.
    this.label = label or Int.MIN_VALUE
    return useCase.logViewRecommendList(this)
  }
}
