package functions

import io.reactivex.rxjava3.functions.Function3

/**
 * An Rx combining step over three untyped values.
 */
interface TriMapper : Function3<Any, Any, Any, Any> {
    override fun apply(t: Any, u: Any, v: Any): Any
}
