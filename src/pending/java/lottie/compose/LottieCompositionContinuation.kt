/*
 * Holds the suspended state of LottieUtils.loadComposition between resumptions. The fields store
 * values that must survive a suspension, and invokeSuspend saves the result and the label before
 * re-entering loadComposition with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package lottie.compose

import app.core.LottieUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LottieCompositionContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var continuation: Any? = null

    var savedText: String? = null

    var savedExtraText: String? = null

    var savedValue: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption so loadComposition continues where it suspended.
        this.label = this.label or Int.MIN_VALUE
        // Only the continuation argument carries data; the six other parameters are passed as
        // null.
        return (LottieUtils::loadComposition as (Any?, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
            null,
            null,
            null,
            null,
            null,
            null,
            this,
        )
    }
}
