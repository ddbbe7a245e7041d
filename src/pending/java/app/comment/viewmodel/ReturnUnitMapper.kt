package app.comment.viewmodel

import iu.i_2

object ReturnUnitMapper : i_2<Any, Any> {
    /**
     * Discards the value, so downstream receives Unit for every emission.
     */
    override fun apply(it: Any): Any = Unit
}
