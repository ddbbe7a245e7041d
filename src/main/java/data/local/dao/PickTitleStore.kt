/*
 * Saves a PickTitle by deleting and then inserting the same entity; subclasses observe by id and
 * can clear every pick.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.PickTitle

abstract class PickTitleStore : BaseDao() {

    abstract fun observeById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    open fun savePickTitle(entity: PickTitle) {
        delete(entity)
        insert(entity)
    }

    abstract fun clearPickTitles()
}
