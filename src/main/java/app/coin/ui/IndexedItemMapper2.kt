/*
 * Looks up items[index] and passes it to fallback, which, being NullItemFunction, always returns
 * null.
 */
package app.coin.ui

import app.coin2.ListItem

class IndexedItemMapper2(private val items: List<ListItem>, private val fallback: NullItemFunction) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return fallback(items[index])
    }
}
