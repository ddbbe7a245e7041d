package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.Interview

abstract class InterviewStore : BaseDao() {

    abstract fun observeById(id: Long): ru.o_2<*>

    /**
     * Deletes then inserts, so the stored row becomes the one passed in.
     */
    open fun saveInterview(entity: Interview) {
        delete(entity)
        insert(entity)
    }
}
