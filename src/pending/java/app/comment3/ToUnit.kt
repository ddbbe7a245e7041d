package app.comment3

import iu.i_2

/**
 * Discards every value, so completedRelay gets a bare signal, never a result.
 */
internal object ToUnit : i_2<Any, Any> {
    override fun apply(it: Any) = Unit
}
