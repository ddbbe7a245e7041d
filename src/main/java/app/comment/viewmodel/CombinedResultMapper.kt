/*
 * Flattens a Triple whose first element is a Pair into a Quadruple of the pair's two parts
 * followed by the Triple's other two values.
 */
package app.comment.viewmodel

import app.util.tuple.Quadruple
import io.reactivex.rxjava3.functions.Function

object CombinedResultMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        t as Triple<*, *, *>

        val args = t.first as Pair<*, *>

        return Quadruple(
            args.first,
            args.second,
            t.second,
            t.third,
        )
    }
}
