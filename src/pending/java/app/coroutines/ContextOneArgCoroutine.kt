/*
 * Wraps a one-argument block as a continuation state machine built on c_2. The first call to j
 * runs the block with this object as its continuation. The second call hands the result back, and
 * any later call throws.
 */
package app.coroutines

import app.core.DimenUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import mv.c_2

internal class ContextOneArgCoroutine(completion: Continuation<*>, context: CoroutineContext, private val block: Function1<Continuation<*>, Any?>) : c_2(completion as kotlin.coroutines.Continuation<kotlin.Any?>, context) {
    /**
     * 0 before the block runs, 1 after it is invoked, 2 once the result is returned.
     */
    private var state: Int = 0

    override fun j(result: Any?): Any? {
        return when (this.state) {
            0 -> {
                this.state = 1
                DimenUtil.throwOnFailure(result)

                // The block's return value goes back as is.
                return this.block(this as Continuation<*>)
            }

            // Second call: the result is passed to DimenUtil.throwOnFailure, then returned
            // unchanged.
            1 -> {
                this.state = 2
                DimenUtil.throwOnFailure(result)
                result
            }

            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
