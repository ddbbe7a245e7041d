/*
 * Replaces all stored Home rows with a new list and lets subclasses observe them; an empty list
 * only clears.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.Home

abstract class HomeStore : BaseDao() {

    abstract fun observeHomes(): io.reactivex.rxjava3.core.Observable<*>

    open fun saveHomes(entities: List<Home>) {
        clearHomes()
        insertAll(entities)
    }

    abstract fun clearHomes()
}
