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
 * roomDatabase is public because SaveSeasonsTask reads it from outside this class.
 */
class EpisodeLocalSourceImpl(
    val roomDatabase: VellenorRoomDatabase
) : EpisodeLocalSource {
    /**
     * Every write here is wrapped in its own runTransaction; getters return DAO results unwrapped.
     */
    override fun saveEpisodeProgress(episodeProgress: EpisodeProgress) {
        runTransaction {
            roomDatabase.episodeProgressDao().insert(episodeProgress)
        }
    }

    override fun saveSeasons(list: ArrayList<Season>?, titleId: Long) {
        // All seasons for titleId are saved in one transaction; a null list reaches saveList as
        // is.
        runTransaction(SaveSeasonsTask(this, titleId, list))
    }

    override fun getRecentReadEpisode(id: Long): Observable<RecentReadEpisode> {
        return roomDatabase.recentReadEpisodeDao().get(id)
    }

    override fun saveRecentReadEpisode(recentReadEpisode: RecentReadEpisode) {
        runTransaction {
            roomDatabase.recentReadEpisodeDao().insert(recentReadEpisode)
        }
    }

    override fun getSeasons(id: Long): Observable<List<Season>> {
        return roomDatabase.seasonDao().getList(id)
    }

    /**
     * No id filter here: every recent-read row is returned.
     */
    override fun getRecentReadEpisodes(): Observable<List<RecentReadEpisode>> {
        return roomDatabase.recentReadEpisodeDao().getAll()
    }

    override fun getEpisode(id: Long): Observable<Episode> {
        return roomDatabase.episodeDao().get(id)
    }

    override fun getReadEpisodes(id: Long): Observable<List<ReadEpisode>> {
        return roomDatabase.readEpisodeDao().getList(id)
    }

    override fun getEpisodeProgresses(id: Long): Observable<List<EpisodeProgress>> {
        return roomDatabase.episodeProgressDao().getList(id)
    }

    /**
     * Single progress row by id; getEpisodeProgresses runs the list query with the same kind of
     * argument.
     */
    override fun getEpisodeProgress(id: Long): Observable<EpisodeProgress> {
        return roomDatabase.episodeProgressDao().get(id)
    }

    override fun saveLikeEpisode(likeEpisode: LikeEpisode) {
        runTransaction {
            roomDatabase.likeEpisodeDao().put(likeEpisode)
        }
    }

    override fun getLikeEpisode(id: Long): Observable<LikeEpisode> {
        return roomDatabase.likeEpisodeDao().get(id)
    }

    override fun getAllEpisodeProgresses(): Observable<List<EpisodeProgress>> {
        return roomDatabase.episodeProgressDao().getAll()
    }

    override fun saveReadEpisode(readEpisode: ReadEpisode?) {
        runTransaction {
            // readEpisode may be null and reaches insert unchanged.
            roomDatabase.readEpisodeDao().insert(readEpisode)
        }
    }

    override fun saveEpisode(episode: Episode) {
        runTransaction {
            roomDatabase.episodeDao().save(episode)
        }
    }
}
