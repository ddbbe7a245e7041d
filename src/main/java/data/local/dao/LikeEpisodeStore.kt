/*
 * Saves a LikeEpisode by deleting and then inserting it; subclasses observe likes by id and can
 * clear them all.
 */
package data.local.dao

import base.BaseDao
import com.vellenor.data.local.entity.LikeEpisode

abstract class LikeEpisodeStore : BaseDao() {

    abstract fun observeById(id: Long): io.reactivex.rxjava3.core.Observable<*>

    open fun saveLikeEpisode(entity: LikeEpisode) {
        delete(entity)
        insert(entity)
    }

    abstract fun clearLikeEpisodes()
}
