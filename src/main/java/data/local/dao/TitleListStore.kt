/*
 * Stores title lists per type string: saves clear the given type, then insert. Reads come either
 * as a coroutines Flow or as a direct list.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.TitleList

abstract class TitleListStore : BaseDao() {

    abstract fun observeByType(type: String): kotlinx.coroutines.flow.Flow<*>

    abstract fun getByType(type: String): ArrayList<TitleList>

    abstract fun clearByType(type: String)

    open fun saveTitleList(localType: String, entities: List<TitleList>) {
        clearByType(localType)
        insertAll(entities)
    }
}
