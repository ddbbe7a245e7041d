/*
 * Replaces all stored SearchKeyword rows with a new list and lets subclasses observe them; an
 * empty list only clears.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.SearchKeyword

abstract class SearchKeywordStore : BaseDao() {

    abstract fun observeKeywords(): io.reactivex.rxjava3.core.Observable<*>

    open fun saveKeywords(entities: List<SearchKeyword>) {
        clearKeywords()
        insertAll(entities)
    }

    abstract fun clearKeywords()
}
