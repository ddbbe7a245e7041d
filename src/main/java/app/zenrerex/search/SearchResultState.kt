/*
 * Wraps either a SearchResultModel or a clear-button visibility flag as one state type.
 */
package app.zenrerex.search

sealed class SearchResultState {

    data class SearchResultForm(val model: SearchResultModel) : SearchResultState()

    data class VisibleClearButton(val visible: Boolean) : SearchResultState()
}
