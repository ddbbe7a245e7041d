/*
 * Holds a single latest notice id: each save clears the stored one, then inserts the given entity
 * for observers.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.LatestNoticeId

abstract class LatestNoticeIdStore : BaseDao() {

    abstract fun observeNoticeId(): io.reactivex.rxjava3.core.Observable<*>

    abstract fun clearNoticeId()

    open fun saveNoticeId(entity: LatestNoticeId) {
        clearNoticeId()
        insert(entity)
    }
}
