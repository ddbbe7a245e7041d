/*
 * Same state machine as the one-argument context form, built on c_2, but the block also gets the
 * stored receiver first. The first call to j runs the block, the second returns the result, and
 * later calls throw.
 */
package app.coroutines

import app.core.DimenUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import mv.c_2

internal class ContextTwoArgCoroutine(completion: Continuation<*>, context: CoroutineContext, private val block: Function2<Any?, Continuation<*>, Any?>, private val receiver: Any?) : c_2(completion as kotlin.coroutines.Continuation<kotlin.Any?>, context) {
    /**
     * 0 before the block runs, 1 after it is invoked, 2 once the result is returned.
     */
    private var state: Int = 0

    override fun j(result: Any?): Any? {
        return when (this.state) {
            0 -> {
                this.state = 1
                DimenUtil.throwOnFailure(result)

                // The receiver goes first and this object second, as its continuation.
                return this.block(this.receiver, this as Continuation<*>)
            }

            // The result is passed to DimenUtil.throwOnFailure and then returned unchanged.
            1 -> {
                this.state = 2
                DimenUtil.throwOnFailure(result)
                result
            }

            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
