/*
 * Declares episode and season access: fetch and request methods wrap server replies in
 * ResponseResult, while get, observe and save methods deal in entity types with no ResponseResult.
 * getSiblings builds on two of them: it takes only the first emission of observeEpisode, switches
 * to the stored seasons of that episode's title, and flattens every season's episodes into one
 * list in season order. Because of take(1), a later change to the episode is ignored, while the
 * list keeps following whatever getSeasons emits afterwards.
 */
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
import com.vellenor.data.remote.model.response.EpisodeContentsResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import com.vellenor.data.remote.model.response.SeasonListResponse
import io.reactivex.rxjava3.core.Observable

interface EpisodeRepository {
    fun fetchSeasonList(titleId: Long): Observable<ResponseResult<SeasonListResponse>>
    fun fetchEpisode(
        episodeId: Long,
        hasAutoPlay: Boolean
    ): Observable<ResponseResult<EpisodeResponse>>

    fun fetchLikeEpisode(
        episodeId: Long
    ): Observable<ResponseResult<LikeEpisodeResponse>>

    fun fetchChargeInfo(
        episodeId: Long
    ): Observable<ResponseResult<ChargeInfoResponse>>

    fun getSeasons(titleId: Long): Observable<List<Season>>

    fun saveSeasonList(
        seasons: ArrayList<Season>,
        titleId: Long
    )

    fun observeEpisode(episodeId: Long): Observable<Episode>

    fun saveRecentReadEpisode(recentReadEpisode: RecentReadEpisode)

    fun observeRecentReadEpisode(titleId: Long): Observable<RecentReadEpisode>

    fun observeRecentReadEpisodes(): Observable<List<RecentReadEpisode>>

    /**
     * Three views of progress: every record, those of one title, or the one for a single episode.
     */
    fun observeAllEpisodeProgress(): Observable<List<EpisodeProgress>>
    fun observeEpisodeProgressList(titleId: Long): Observable<List<EpisodeProgress>>
    fun observeEpisodeProgress(episodeId: Long): Observable<EpisodeProgress>
    fun getLikeEpisode(episodeId: Long): Observable<LikeEpisode>

    fun saveEpisodeProgress(episodeProgress: EpisodeProgress)
    fun saveLikeEpisode(likeEpisode: LikeEpisode)
    fun observeReadEpisodes(titleId: Long): Observable<List<ReadEpisode>>

    /**
     * The ResponseResult carries Unit, so a caller learns the outcome of the request but gets no
     * data back.
     */
    fun requestEpisodeRead(episodeId: Long): Observable<ResponseResult<Unit>>
    /**
     * isLike picks between liking and unliking in one call, and the reply has the same
     * LikeEpisodeResponse type that fetchLikeEpisode returns.
     */
    fun requestSetLikeEpisode(
        episodeId: Long,
        isLike: Boolean
    ): Observable<ResponseResult<LikeEpisodeResponse>>

    fun getEpisodeContents(episodeId: Long, adWatched: Boolean): Observable<ResponseResult<EpisodeContentsResponse>>

    /**
     * The episodes of the same title, from the stored season list.
     */
    fun getSiblings(episodeId: Long): Observable<List<Season.Episode>> =
        observeEpisode(episodeId).take(1)
            .switchMap { getSeasons(it.title.id) }
            .map { seasons -> seasons.flatMap { it.episodes } }

    /**
     * Marks the stored episode as read for its title.
     */
    fun saveReadHistory(episodeId: Long): Observable<Unit>
}
