/*
 * Discards any value so that flows of different types can emit a common Unit.
 */
package app.comment3

import io.reactivex.rxjava3.functions.Function

internal object ToUnit : Function<Any, Unit> {
    override fun apply(it: Any) = Unit
}
