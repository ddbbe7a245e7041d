package search

object ToResultStateMapper : iu.i_2<Any?, Any?> {
    override fun apply(visibility: Any?): Any? {
        // Visibility passes through unchanged; a null or non-Boolean input throws.
        return SearchState.VisibleClearButtonState(
            visibility = visibility as Boolean
        )
    }
}
