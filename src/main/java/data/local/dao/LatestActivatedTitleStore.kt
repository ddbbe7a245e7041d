/*
 * Holds a single latest activated title: each save clears the stored one before inserting the new
 * entity, which subclasses expose for observation.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.LatestActivatedTitle

abstract class LatestActivatedTitleStore : BaseDao() {

    abstract fun observeActivatedTitle(): io.reactivex.rxjava3.core.Observable<*>

    abstract fun clearActivatedTitle()

    open fun saveActivatedTitle(entity: LatestActivatedTitle) {
        clearActivatedTitle()
        insert(entity)
    }
}
