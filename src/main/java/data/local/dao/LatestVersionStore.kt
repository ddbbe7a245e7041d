/*
 * Holds a single latest version: each save clears the stored version, then inserts the given
 * entity.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.LatestVersion

abstract class LatestVersionStore : BaseDao() {

    abstract fun observeVersion(): io.reactivex.rxjava3.core.Observable<*>

    abstract fun clearVersion()

    open fun saveVersion(entity: LatestVersion) {
        clearVersion()
        insert(entity)
    }
}
