/*
 * Counterpart built on g_2 that passes the stored receiver to the block. On the first call j runs
 * the block with the receiver and this object. The second call returns the result, and later calls
 * throw.
 */
package app.coroutines

import app.core.DimenUtil
import kotlin.coroutines.Continuation
import mv.g_2

internal class TwoArgCoroutine(private val block: Function2<Any?, Continuation<*>, Any?>, private val receiver: Any?, completion: Continuation<*>) : g_2(completion as kotlin.coroutines.Continuation<kotlin.Any?>) {
    /**
     * 0 before the block runs, 1 after it is invoked, 2 once the result is returned.
     */
    private var state: Int = 0

    override fun j(result: Any?): Any? {
        return when (this.state) {
            0 -> {
                this.state = 1
                DimenUtil.throwOnFailure(result)

                // The receiver goes first, then this object as its continuation.
                return this.block(this.receiver, this as Continuation<*>)
            }

            // The result is passed to DimenUtil.throwOnFailure, then returned unchanged.
            1 -> {
                this.state = 2
                DimenUtil.throwOnFailure(result)
                result
            }

            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
