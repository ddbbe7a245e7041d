/*
 * Combines a remote episode service with a local episode store behind the EpisodeRepository
 * contract. Reads of stored data return the local Observable with emissions moved to the Android
 * main thread. Fetch and request methods call the remote side and convert its result to an
 * Observable. Several fetches also write the server's data into the local store through the block
 * given to mapResponseFlowOf, so anything observing that store can pick up the new data.
 */
package app.repository2

import app.settings.EpisodeLocalSource
import app.extensions.mapResponseFlowOf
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * episodeRemoteDataSource is the app.repository.EpisodeRepository used for network calls;
 * episodeLocalDataSource holds the cached entities that the observe and get methods read.
 */
class EpisodeRepositoryImpl(
    private val episodeRemoteDataSource: app.repository.EpisodeRepository,
    private val episodeLocalDataSource: EpisodeLocalSource
) : EpisodeRepository {

    /**
     * Passes the remote charge-info result straight through; nothing is cached locally.
     */
    override fun fetchChargeInfo(episodeId: Long): Observable<ResponseResult<ChargeInfoResponse>> {
        return episodeRemoteDataSource.getChargeInfo(episodeId).toObservable()
    }

    /**
     * observeOn only changes the thread subscribers are called on; work upstream in the local
     * source keeps whatever scheduler it already uses.
     */
    override fun getSeasons(titleId: Long): Observable<List<Season>> {
        return episodeLocalDataSource.getSeasons(titleId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeRecentReadEpisodes(): Observable<List<RecentReadEpisode>> {
        return episodeLocalDataSource.getRecentReadEpisodes().observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeEpisode(episodeId: Long): Observable<Episode> {
        return episodeLocalDataSource.getEpisode(episodeId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeReadEpisodes(titleId: Long): Observable<List<ReadEpisode>> {
        return episodeLocalDataSource.getReadEpisodes(titleId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveRecentReadEpisode(recentReadEpisode: RecentReadEpisode) {
        episodeLocalDataSource.saveRecentReadEpisode(recentReadEpisode)
    }

    override fun observeEpisodeProgressList(titleId: Long): Observable<List<EpisodeProgress>> {
        return episodeLocalDataSource.getEpisodeProgresses(titleId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeEpisodeProgress(episodeId: Long): Observable<EpisodeProgress> {
        return episodeLocalDataSource.getEpisodeProgress(episodeId).observeOn(AndroidSchedulers.mainThread())
    }

    override fun saveEpisodeProgress(episodeProgress: EpisodeProgress) {
        episodeLocalDataSource.saveEpisodeProgress(episodeProgress)
    }

    override fun observeAllEpisodeProgress(): Observable<List<EpisodeProgress>> {
        return episodeLocalDataSource.getAllEpisodeProgresses().observeOn(AndroidSchedulers.mainThread())
    }

    override fun getLikeEpisode(episodeId: Long): Observable<LikeEpisode> {
        return episodeLocalDataSource.getLikeEpisode(episodeId).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Writes seasons directly; fetchSeasonList uses the same local call with seasons built from a
     * server response.
     */
    override fun saveSeasonList(seasons: ArrayList<Season>, titleId: Long) {
        episodeLocalDataSource.saveSeasons(seasons, titleId)
    }

    override fun saveLikeEpisode(likeEpisode: LikeEpisode) {
        episodeLocalDataSource.saveLikeEpisode(likeEpisode)
    }

    override fun observeRecentReadEpisode(titleId: Long): Observable<RecentReadEpisode> {
        return episodeLocalDataSource.getRecentReadEpisode(titleId).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Stores the server's like state as a LikeEpisode, so the local copy matches what the caller
     * receives.
     */
    override fun fetchLikeEpisode(episodeId: Long): Observable<ResponseResult<LikeEpisodeResponse>> {
        return episodeRemoteDataSource.getLikeEpisode(episodeId)
            .mapResponseFlowOf { episodeResponse: LikeEpisodeResponse ->
                episodeLocalDataSource.saveLikeEpisode(LikeEpisode.of(episodeResponse))
            }
            .toObservable()
    }

    override fun fetchEpisode(
        episodeId: Long,
        userTicketUsable: Boolean
    ): Observable<ResponseResult<EpisodeResponse>> {
        // Every fetched episode is saved as an Episode first; the read and recent-read writes
        // below depend on its number.
        return episodeRemoteDataSource.getEpisode(episodeId, userTicketUsable)
            .mapResponseFlowOf { episodeResponse: EpisodeResponse ->
                episodeLocalDataSource.saveEpisode(Episode.of(episodeResponse))
                // For example, an episode numbered 5 under title 12 is saved as
                // ReadEpisode(episodeId, titleId = 12, read = true) plus a RecentReadEpisode,
                // while an episode numbered 0 keeps only its Episode row and is not marked read by
                // this fetch.
                if (episodeResponse.episodeNumber != 0L) {
                    val readEpisode = ReadEpisode(
                        episodeId = episodeResponse.id,
                        titleId = episodeResponse.title.id,
                        read = true
                    )
                    episodeLocalDataSource.saveReadEpisode(readEpisode)
                    episodeLocalDataSource.saveRecentReadEpisode(
                        RecentReadEpisode.of(
                            episodeResponse
                        )
                    )
                }
            }
            .toObservable()
    }

    override fun fetchSeasonList(titleId: Long): Observable<ResponseResult<SeasonListResponse>> {
        return episodeRemoteDataSource.getSeasonList(titleId)
            .mapResponseFlowOf { seasonListResponse: SeasonListResponse ->
                val seasons = seasonListResponse.seasons.mapTo(ArrayList()) { season -> Season.of(titleId, season) }
                episodeLocalDataSource.saveSeasons(seasons, titleId)
            }
            .toObservable()
    }

    /**
     * Calls the remote purchaseEpisode endpoint and returns its Unit result; no local read state
     * is written here.
     */
    override fun requestEpisodeRead(episodeId: Long): Observable<ResponseResult<Unit>> {
        return episodeRemoteDataSource.purchaseEpisode(episodeId).toObservable()
    }

    override fun requestSetLikeEpisode(
        episodeId: Long,
        like: Boolean
    ): Observable<ResponseResult<LikeEpisodeResponse>> {
        // Unlike fetchLikeEpisode, the returned LikeEpisodeResponse is not saved locally, so the
        // cache changes only if the caller calls saveLikeEpisode.
        return episodeRemoteDataSource.likeEpisode(episodeId, like).toObservable()
    }

    override fun getEpisodeContents(episodeId: Long, adWatched: Boolean): Observable<ResponseResult<EpisodeContentsResponse>> {
        return episodeRemoteDataSource.getEpisodeContents(episodeId, adWatched).toObservable()
    }

    override fun saveReadHistory(episodeId: Long): Observable<Unit> {
        // take(1) uses only the first Episode the local store emits, so later updates do not save
        // again; map then writes a ReadEpisode with that episode's title id and emits Unit. If the
        // store emits no Episode, nothing is saved. This chain has no observeOn, so it emits on
        // whatever thread the local store emits on.
        return episodeLocalDataSource.getEpisode(episodeId).take(1)
            .map { episodeLocalDataSource.saveReadEpisode(ReadEpisode(episodeId = it.id, titleId = it.title.id, read = true)) }
    }
}
