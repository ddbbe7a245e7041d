/*
 * Replaces the rows for an id and key pair with a new list, and lets subclasses observe or clear
 * those rows.
 */
package data.local.dao

import base.BaseDao

abstract class EntityListStore : BaseDao() {

    open fun saveEntityList(id: Long, key: String?, entities: List<*>) {
        // Clearing must come first; reversing the order would delete the rows just inserted.
        clearByKey(id, key)
        insertAll(entities)
    }

    abstract fun observeByKey(id: Long, key: String?): io.reactivex.rxjava3.core.Observable<*>

    abstract fun clearByKey(id: Long, key: String?)
}
