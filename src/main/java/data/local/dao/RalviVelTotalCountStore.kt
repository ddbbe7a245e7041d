/*
 * Keeps one total-count row: each save clears the stored count, then inserts the given entity,
 * which subclasses expose as an Observable.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.RalviVelTotalCount

abstract class RalviVelTotalCountStore : BaseDao() {

    abstract fun observeTotalCount(): io.reactivex.rxjava3.core.Observable<*>

    open fun saveTotalCount(entity: RalviVelTotalCount) {
        clearTotalCount()
        insert(entity)
    }

    abstract fun clearTotalCount()
}
