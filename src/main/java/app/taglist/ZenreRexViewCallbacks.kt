/*
 * View-level contract that exposes search and paging flags, plus handlers for retry, clearing and
 * changes to tag selection.
 */
package app.taglist

interface ZenreRexViewCallbacks {
    val isSearching: Boolean

    val hasNextPage: Boolean

    val canLoadMore: Boolean

    fun onClearAll()

    fun onRetry()

    fun onTagChanged(tag: String, isSelected: Boolean)

    fun onTagRemoved(tag: String)

    fun onTagSelected(tag: String)
}
