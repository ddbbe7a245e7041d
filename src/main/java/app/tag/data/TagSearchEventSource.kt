package app.tag.data

import app.search.SearchAction

/**
 * Takes the tag search result screen's actions: the selected tab and the pager's position.
 */
interface TagSearchEventSource {
    fun accept(action: SearchAction)
}
