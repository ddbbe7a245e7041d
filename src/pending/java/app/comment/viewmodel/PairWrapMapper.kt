package app.comment.viewmodel

import iu.i_2

object PairWrapMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as Pair<*, *>
        val inner = t.first as Pair<*, *>

        // Flattens ((a, b), c) into Triple(a, b, c).
        return Triple(
            first = inner.first,
            second = inner.second,
            third = t.second,
        )
    }
}
