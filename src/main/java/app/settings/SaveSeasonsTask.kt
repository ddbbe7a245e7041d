/*
 * Deferred write that saves a title's seasons through the season DAO; a null list throws
 * NullPointerException on invoke.
 */
package app.settings

import com.vellenor.data.local.entity.Season

class SaveSeasonsTask(
    private val source: EpisodeLocalSourceImpl,
    private val titleId: Long,
    private val seasons: List<Season>?
) : () -> Unit
{
    override fun invoke() {
        source.roomDatabase.seasonDao().saveList(seasons!!, titleId)
    }
}
