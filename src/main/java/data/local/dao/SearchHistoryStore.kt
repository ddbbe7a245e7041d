/*
 * Keeps a search history capped at a small size: each save inserts the entry, then trims the list
 * that getHistoryList reads back.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.SearchHistory

abstract class SearchHistoryStore : BaseDao() {
    open fun saveHistory(searchHistory: SearchHistory) {
        insert(searchHistory)
        val list = getHistoryList()
        // Drops one stored entry once the history grows past 5 items
        if (list.size > 5) {
            // Only one entry is removed per save, the first in getHistoryList's order; for
            // example, 6 entries after the insert become 5.
            delete(list.first())
        }
    }
    abstract fun observeHistory(): io.reactivex.rxjava3.core.Observable<*>
    abstract fun getHistoryList(): ArrayList<SearchHistory>
    abstract fun clearHistory()
}
