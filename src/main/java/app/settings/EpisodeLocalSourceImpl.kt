/*
 * Backs episode storage with the Room database. Reads return DAO streams cast to the interface's
 * Observable types. Writes hand a block or a task object to runTransaction, so each DAO call
 * happens only when that block is invoked. Season lists go through SaveSeasonsTask, which reads
 * roomDatabase from this instance.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.LikeEpisode
import com.vellenor.data.local.entity.ReadEpisode
import com.vellenor.data.local.entity.RecentReadEpisode
import com.vellenor.data.local.entity.Season
import io.reactivex.rxjava3.core.Observable

/**
 * roomDatabase is public; SaveSeasonsTask reads it through its source reference, so making it
 * private would break that task.
 */
class EpisodeLocalSourceImpl(
    val roomDatabase: VellenorRoomDatabase
) : EpisodeLocalSource {
    override fun saveEpisodeProgress(episodeProgress: EpisodeProgress) {
        runTransaction {
            roomDatabase.episodeProgressDao().insert(episodeProgress)
        }
    }

    override fun saveSeasons(list: ArrayList<Season>?, titleId: Long) {
        // titleId and list are captured in the task; a null list makes the task throw
        // NullPointerException when runTransaction invokes it.
        runTransaction(SaveSeasonsTask(this, titleId, list))
    }

    override fun getRecentReadEpisode(id: Long): Observable<RecentReadEpisode> {
        return roomDatabase.recentReadEpisodeDao().fetchById(id) as Observable<RecentReadEpisode>
    }

    override fun saveRecentReadEpisode(recentReadEpisode: RecentReadEpisode) {
        runTransaction {
            roomDatabase.recentReadEpisodeDao().insert(recentReadEpisode)
        }
    }

    override fun getSeasons(id: Long): Observable<List<Season>> {
        return roomDatabase.seasonDao().observeById(id) as Observable<List<Season>>
    }

    override fun getRecentReadEpisodes(): Observable<List<RecentReadEpisode>> {
        // Takes no id and streams every recently read episode, while getRecentReadEpisode narrows
        // the read to one row by id.
        return roomDatabase.recentReadEpisodeDao().observeAll() as Observable<List<RecentReadEpisode>>
    }

    override fun getEpisode(id: Long): Observable<Episode> {
        return roomDatabase.episodeDao().observeById(id) as Observable<Episode>
    }

    override fun getReadEpisodes(id: Long): Observable<List<ReadEpisode>> {
        // One id yields a list here, which may hold several ReadEpisode rows or none.
        return roomDatabase.readEpisodeDao().fetchById(id) as Observable<List<ReadEpisode>>
    }

    /**
     * getEpisodeProgresses and getEpisodeProgress take the same id but call different DAO methods:
     * observeById for the list, fetchById for one item.
     */
    override fun getEpisodeProgresses(id: Long): Observable<List<EpisodeProgress>> {
        return roomDatabase.episodeProgressDao().observeById(id) as Observable<List<EpisodeProgress>>
    }

    override fun getEpisodeProgress(id: Long): Observable<EpisodeProgress> {
        return roomDatabase.episodeProgressDao().fetchById(id) as Observable<EpisodeProgress>
    }

    override fun saveLikeEpisode(likeEpisode: LikeEpisode) {
        runTransaction {
            roomDatabase.likeEpisodeDao().saveLikeEpisode(likeEpisode)
        }
    }

    override fun getLikeEpisode(id: Long): Observable<LikeEpisode> {
        return roomDatabase.likeEpisodeDao().observeById(id) as Observable<LikeEpisode>
    }

    override fun getAllEpisodeProgresses(): Observable<List<EpisodeProgress>> {
        return roomDatabase.episodeProgressDao().clearAll() as Observable<List<EpisodeProgress>>
    }

    override fun saveReadEpisode(readEpisode: ReadEpisode?) {
        runTransaction {
            // readEpisode may be null; a null one writes nothing.
            readEpisode?.let { roomDatabase.readEpisodeDao().insert(it) }
        }
    }

    override fun saveEpisode(episode: Episode) {
        runTransaction {
            roomDatabase.episodeDao().saveEpisode(episode)
        }
    }
}
