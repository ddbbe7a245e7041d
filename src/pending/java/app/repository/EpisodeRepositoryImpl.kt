package app.repository

import api.EpisodeApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.EpisodeResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import com.vellenor.data.remote.model.response.SeasonListResponse
import gu.o_2
import gv.n_2

/**
 * Every episode call goes through the one injected EpisodeApi.
 */
class EpisodeRepositoryImpl(
    private val episodeAuthService: EpisodeApi
) : EpisodeRepository {

    override fun purchaseEpisode(episodeId: Long): o_2<ResponseResult<n_2>> {
        // No charge info is fetched before this call; a caller that needs it must call
        // getChargeInfo first.
        return episodeAuthService.createAdTicket(episodeId)
    }

    override fun getChargeInfo(episodeId: Long): o_2<ResponseResult<ChargeInfoResponse>> {
        return episodeAuthService.getChargeInfo(episodeId)
    }

    override fun getEpisode(episodeId: Long, isFree: Boolean): o_2<ResponseResult<EpisodeResponse>> {
        return episodeAuthService.getEpisode(episodeId, isFree)
    }

    override fun getSeasonList(episodeId: Long): o_2<ResponseResult<SeasonListResponse>> {
        return episodeAuthService.getSeasonList(episodeId)
    }

    override fun likeEpisode(
        episodeId: Long,
        isLiked: Boolean
    ): o_2<ResponseResult<LikeEpisodeResponse>> {
        // isLiked is forwarded as-is. The reply has the same type as getLikeEpisode's.
        return episodeAuthService.likeEpisode(episodeId, isLiked)
    }

    override fun getLikeEpisode(episodeId: Long): o_2<ResponseResult<LikeEpisodeResponse>> {
        return episodeAuthService.getEpisodeLike(episodeId)
    }
}
