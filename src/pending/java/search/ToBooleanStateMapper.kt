package search

object ToBooleanStateMapper : iu.i_2<Any?, Any?> {
    override fun apply(visibility: Any?): Any? {
        // A null or non-Boolean input throws instead of defaulting to hidden.
        return SearchState.InitSearchState(
            visibility = visibility as Boolean
        )
    }
}
