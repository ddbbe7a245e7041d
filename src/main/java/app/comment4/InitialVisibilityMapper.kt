/*
 * Pairs an index with false; for example, 3 becomes (3, false).
 */
package app.comment4

import io.reactivex.rxjava3.functions.Function

object InitialVisibilityMapper : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val index = (it as Number).toInt()
        return index to false
    }
}
