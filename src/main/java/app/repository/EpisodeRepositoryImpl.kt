/*
 * Implements EpisodeRepository as a thin pass-through over one EpisodeApi instance. Each method
 * forwards its arguments unchanged to a single API call and returns that call's Single as is. The
 * class keeps no state, so calls need no particular order. Several methods reach API calls with
 * different names, so the API method, not the repository name, decides which request is made.
 */
package app.repository

import api.EpisodeApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.EpisodeResponse
import com.vellenor.data.remote.model.response.EpisodeContentsResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import com.vellenor.data.remote.model.response.SeasonListResponse
import io.reactivex.rxjava3.core.Single

class EpisodeRepositoryImpl(
    private val episodeAuthService: EpisodeApi
) : EpisodeRepository {

    /**
     * purchaseEpisode is served by createAdTicket with only the episode id; no other call here
     * takes part in a purchase.
     */
    override fun purchaseEpisode(episodeId: Long): Single<ResponseResult<Unit>> {
        return episodeAuthService.createAdTicket(episodeId)
    }

    override fun getChargeInfo(episodeId: Long): Single<ResponseResult<ChargeInfoResponse>> {
        return episodeAuthService.getChargeInfo(episodeId)
    }

    override fun getEpisode(episodeId: Long, isFree: Boolean): Single<ResponseResult<EpisodeResponse>> {
        return episodeAuthService.getEpisode(episodeId, isFree)
    }

    override fun getSeasonList(episodeId: Long): Single<ResponseResult<SeasonListResponse>> {
        return episodeAuthService.getSeasonList(episodeId)
    }

    override fun likeEpisode(
        episodeId: Long,
        isLiked: Boolean
    ): Single<ResponseResult<LikeEpisodeResponse>> {
        return episodeAuthService.likeEpisode(episodeId, isLiked)
    }

    /**
     * Served by getEpisodeLike on the same API; only the id is sent, with no like flag.
     */
    override fun getLikeEpisode(episodeId: Long): Single<ResponseResult<LikeEpisodeResponse>> {
        return episodeAuthService.getEpisodeLike(episodeId)
    }

    override fun getEpisodeContents(episodeId: Long, adWatched: Boolean): Single<ResponseResult<EpisodeContentsResponse>> {
        return episodeAuthService.getEpisodeContents(episodeId, adWatched)
    }
}
