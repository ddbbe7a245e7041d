/*
 * Counterpart built on g_2, which receives only the completion. On the first call j runs the block
 * with this object as its continuation. The second call returns the result, and later calls throw.
 */
package app.coroutines

import app.core.DimenUtil
import kotlin.coroutines.Continuation
import mv.g_2

internal class OneArgCoroutine(private val block: Function1<Continuation<*>, Any?>, completion: Continuation<*>) : g_2(completion as kotlin.coroutines.Continuation<kotlin.Any?>) {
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
