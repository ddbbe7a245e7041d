/*
 * Wraps a Boolean as a VisibleClearButton state; non-Boolean input throws ClassCastException.
 */
package app.zenrerex.search

object VisibilityMapper : io.reactivex.rxjava3.functions.Function<Any, SearchResultState.VisibleClearButton> {
    override fun apply(t: Any): SearchResultState.VisibleClearButton = (t as Boolean).run {
        SearchResultState.VisibleClearButton(this)
    }
}
