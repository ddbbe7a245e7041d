/*
 * Replaces the rows for an id with a new list; clearing runs first so that the inserted rows
 * remain.
 */
package data.local.dao

import base.BaseDao

abstract class PagedListStore : BaseDao() {
    open fun saveList(entities: List<*>, id: Long) {
        clearById(id)
        insertAll(entities)
    }

    abstract fun observeById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    abstract fun clearById(id: Long)

}
