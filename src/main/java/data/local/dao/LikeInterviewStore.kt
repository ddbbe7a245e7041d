/*
 * Saves a LikeInterview by deleting and then inserting it; subclasses observe likes by id and can
 * clear them all.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.LikeInterview

abstract class LikeInterviewStore : BaseDao() {

    abstract fun observeById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    open fun saveLikeInterview(entity: LikeInterview) {
        delete(entity)
        insert(entity)
    }

    abstract fun clearLikeInterviews()
}
