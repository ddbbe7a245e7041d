/*
 * Keeps a capped integrated search history: each save inserts the entry, then trims the list that
 * getHistoryList reads back.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.IntegratedSearchHistory

abstract class IntegratedSearchHistoryStore : BaseDao() {

    open fun saveHistory(integratedSearchHistory: IntegratedSearchHistory) {
        insert(integratedSearchHistory)
        val list = getHistoryList()
        // Drops one stored entry once the history grows past 20 items
        if (list.size > 20) {
            // Only one entry is removed per save, the first in getHistoryList's order; for
            // example, 21 entries after the insert become 20.
            delete(list.first())
        }
    }

    abstract fun observeHistory(): io.reactivex.rxjava3.core.Observable<*>

    abstract fun getHistoryList(): ArrayList<IntegratedSearchHistory>

    abstract fun clearHistory()
}
