/*
 * Rx function that replaces every emission with false, ignoring its value.
 */
package app.episode

import io.reactivex.rxjava3.functions.Function

internal object ConstantFalseMapper2 : Function<Any, Any> {
    override fun apply(t: Any): Any = false
}
