package search

object IgnoreStateMapper : iu.i_2<Any?, Any?> {
    override fun apply(state: Any?): Any? {
        // The state is discarded; this always yields an empty list.
        return emptyList<Any?>()
    }
}
