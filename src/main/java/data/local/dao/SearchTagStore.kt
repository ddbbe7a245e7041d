/*
 * Replaces the tags stored under one type string with a new list; clearing by that type runs
 * before the insert.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.SearchTag

abstract class SearchTagStore : BaseDao() {

    abstract fun observeByType(type: String): io.reactivex.rxjava3.core.Observable<*>

    abstract fun clearByType(type: String)

    open fun saveTags(type: String, entities: List<SearchTag>) {
        clearByType(type)
        insertAll(entities)
    }
}
