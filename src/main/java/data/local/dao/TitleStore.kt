/*
 * Saves a Title by deleting and then inserting the same entity; subclasses observe titles by id.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.Title

abstract class TitleStore : BaseDao() {

    abstract fun observeById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    open fun saveTitle(entity: Title) {
        delete(entity)
        insert(entity)
    }
}
