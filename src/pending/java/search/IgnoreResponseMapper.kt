package search

object IgnoreResponseMapper : iu.i_2<Any?, Any?> {
    override fun apply(data: Any?): Any? {
        // The response is dropped; callers always receive an empty list.
        return emptyList<Any?>()
    }
}
