/*
 * Keeps a capped post-tag search history: each save inserts the entry, then trims the list that
 * getHistoryList reads back.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.PostTagSearchHistory

abstract class PostTagSearchHistoryStore : BaseDao() {

    open fun saveHistory(postTagSearchHistory: PostTagSearchHistory) {
        insert(postTagSearchHistory)
        val list = getHistoryList()
        // Drops one stored entry once the history grows past 20 items
        if (list.size > 20) {
            // Only one entry is removed per save, the first in getHistoryList's order; for
            // example, 21 entries after the insert become 20.
            delete(list.first())
        }
    }

    abstract fun observeHistory(): io.reactivex.rxjava3.core.Observable<*>

    abstract fun getHistoryList(): ArrayList<PostTagSearchHistory>
}
