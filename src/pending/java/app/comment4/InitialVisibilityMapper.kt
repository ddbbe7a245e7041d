package app.comment4

import iu.i_2

/**
 * Pairs the index with false, so 3 becomes (3, false).
 */
object InitialVisibilityMapper : i_2<Any, Any> {
    override fun apply(it: Any): Any {
        val index = (it as Number).toInt()
        return index to false
    }
}
