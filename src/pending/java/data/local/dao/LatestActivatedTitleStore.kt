package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.LatestActivatedTitle

abstract class LatestActivatedTitleStore : BaseDao() {

    abstract fun observeActivatedTitle(): ru.o_2<*>

    abstract fun clearActivatedTitle()

    /**
     * Clears before inserting so only the newest activated title remains.
     */
    open fun saveActivatedTitle(entity: LatestActivatedTitle) {
        clearActivatedTitle()
        insert(entity)
    }
}
