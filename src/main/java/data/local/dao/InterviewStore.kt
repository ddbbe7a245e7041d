/*
 * Saves an Interview by deleting and then inserting the same entity; subclasses observe interviews
 * by id.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.Interview

abstract class InterviewStore : BaseDao() {

    abstract fun observeById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    open fun saveInterview(entity: Interview) {
        delete(entity)
        insert(entity)
    }
}
