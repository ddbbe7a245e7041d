package app.zenrerex.search

object VisibilityMapper : iu.i_2<Any, SearchResultState.VisibleClearButton> {
    /**
     * Wraps the Boolean as clear-button state; other input throws.
     */
    override fun apply(t: Any): SearchResultState.VisibleClearButton = (t as Boolean).run {
        SearchResultState.VisibleClearButton(this)
    }
}
