/*
 * Continuation base that carries its own coroutine context, by default the completion's, and
 * remembers the continuation an interceptor produced. releaseIntercepted hands that wrapper back
 * to the context's ContinuationInterceptor, then marks the slot with CompletedContinuation.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContextualContinuation(
    completion: Continuation<Any?>?,
    val contextObject: CoroutineContext?
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when built with a null completion and no explicit context.
     */
    override val context: CoroutineContext
        get() = contextObject!!

    @Transient
    var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
