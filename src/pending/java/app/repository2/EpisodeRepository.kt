package app.repository2

import com.vellenor.data.local.entity.Episode
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.LikeEpisode
import com.vellenor.data.local.entity.ReadEpisode
import com.vellenor.data.local.entity.RecentReadEpisode
import com.vellenor.data.local.entity.Season
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.EpisodeResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import com.vellenor.data.remote.model.response.SeasonListResponse
import gu.j_2

/**
 * fetch and request methods return ResponseResult wrappers, while observe methods return local
 * entity types.
 */
interface EpisodeRepository {
    fun fetchSeasonList(titleId: Long): j_2<ResponseResult<SeasonListResponse>>
    /**
     * hasAutoPlay is sent with the request, so the same episode can be fetched with different
     * autoplay settings.
     */
    fun fetchEpisode(
        episodeId: Long,
        hasAutoPlay: Boolean
    ): j_2<ResponseResult<EpisodeResponse>>

    fun fetchLikeEpisode(
        episodeId: Long
    ): j_2<ResponseResult<LikeEpisodeResponse>>

    fun fetchChargeInfo(
        episodeId: Long
    ): j_2<ResponseResult<ChargeInfoResponse>>

    fun observeSeasons(titleId: Long): j_2<List<Season>>

    /**
     * titleId is passed separately so the episodes are saved under that title.
     */
    fun saveEpisodesForTitle(
        episodes: ArrayList<Episode>,
        titleId: Long
    )

    fun observeEpisode(episodeId: Long): j_2<Episode>

    fun saveRecentReadEpisode(recentReadEpisode: RecentReadEpisode)

    fun observeRecentReadEpisode(titleId: Long): j_2<RecentReadEpisode>

    fun observeRecentReadEpisodes(): j_2<List<RecentReadEpisode>>

    fun observeAllEpisodeProgress(): j_2<List<EpisodeProgress>>
    fun observeEpisodeProgressList(titleId: Long): j_2<List<EpisodeProgress>>
    fun observeEpisodeProgress(episodeId: Long): j_2<EpisodeProgress>
    fun observeLikeEpisode(episodeId: Long): j_2<LikeEpisode>

    fun saveEpisodeProgress(episodeProgress: EpisodeProgress)
    fun saveLikeEpisode(likeEpisode: LikeEpisode)
    fun observeReadEpisodes(titleId: Long): j_2<List<ReadEpisode>>

    fun requestEpisodeRead(episodeId: Long): j_2<ResponseResult<Unit>>
    /**
     * isLike chooses between setting and clearing the like; the response has the same type as
     * fetchLikeEpisode.
     */
    fun requestSetLikeEpisode(
        episodeId: Long,
        isLike: Boolean
    ): j_2<ResponseResult<LikeEpisodeResponse>>
}
