/*
 * Replaces all stored ProfileCharacterGroup rows with a new list, clearing before inserting, and
 * lets subclasses observe the groups.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.ProfileCharacterGroup

abstract class ProfileCharacterGroupStore : BaseDao() {

    abstract fun observeGroups(): io.reactivex.rxjava3.core.Observable<*>

    open fun saveGroups(entities: List<ProfileCharacterGroup>) {
        clearGroups()
        insertAll(entities)
    }

    abstract fun clearGroups()
}
