/*
 * Flattens a pair whose first element is itself a pair into a Triple, so ((a, b), c) becomes (a,
 * b, c).
 */
package app.comment.viewmodel

import io.reactivex.rxjava3.functions.Function

object PairWrapMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as Pair<*, *>
        val inner = t.first as Pair<*, *>

        return Triple(
            first = inner.first,
            second = inner.second,
            third = t.second,
        )
    }
}
