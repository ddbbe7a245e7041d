package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.EpisodeResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import com.vellenor.data.remote.model.response.SeasonListResponse
import gu.o_2
import gv.n_2

interface EpisodeRepository {
    fun purchaseEpisode(episodeId: Long): o_2<ResponseResult<n_2>>
    fun getChargeInfo(episodeId: Long): o_2<ResponseResult<ChargeInfoResponse>>
    /**
     * isFree is forwarded untouched; this layer makes no paid-access decision.
     */
    fun getEpisode(episodeId: Long, isFree: Boolean): o_2<ResponseResult<EpisodeResponse>>
    fun getSeasonList(episodeId: Long): o_2<ResponseResult<SeasonListResponse>>
    /**
     * isLiked is sent as the caller gives it, not toggled here.
     */
    fun likeEpisode(episodeId: Long, isLiked: Boolean): o_2<ResponseResult<LikeEpisodeResponse>>
    fun getLikeEpisode(episodeId: Long): o_2<ResponseResult<LikeEpisodeResponse>>
}
