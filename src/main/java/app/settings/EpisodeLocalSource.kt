package app.settings

import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.LikeEpisode
import com.vellenor.data.local.entity.ReadEpisode
import com.vellenor.data.local.entity.RecentReadEpisode
import com.vellenor.data.local.entity.Season
import gu.j_2

interface EpisodeLocalSource {
    fun saveEpisodeProgress(episodeProgress: EpisodeProgress)

    /**
     * list may be null; it is handed to the DAO together with titleId in one transaction.
     */
    fun saveSeasons(list: ArrayList<Season>?, titleId: Long)

    fun getRecentReadEpisode(id: Long): j_2<RecentReadEpisode>

    fun saveRecentReadEpisode(recentReadEpisode: RecentReadEpisode)

    fun getSeasons(id: Long): j_2<List<Season>>

    fun getRecentReadEpisodes(): j_2<List<RecentReadEpisode>>

    fun getEpisode(id: Long): j_2<Episode>

    fun getReadEpisodes(id: Long): j_2<List<ReadEpisode>>

    fun getEpisodeProgresses(id: Long): j_2<List<EpisodeProgress>>

    fun getEpisodeProgress(id: Long): j_2<EpisodeProgress>

    fun saveLikeEpisode(likeEpisode: LikeEpisode)

    fun getLikeEpisode(id: Long): j_2<LikeEpisode>

    /**
     * Returns progress rows for every episode, unlike getEpisodeProgresses, which filters by id.
     */
    fun getAllEpisodeProgresses(): j_2<List<EpisodeProgress>>

    /**
     * Accepts null; the implementation forwards it to the insert unchanged.
     */
    fun saveReadEpisode(readEpisode: ReadEpisode?)

    fun saveEpisode(episode: Episode)
}
