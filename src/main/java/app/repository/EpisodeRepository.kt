/*
 * Declares the episode-level calls. Each takes the episode id as a Long and returns a Single
 * wrapping a ResponseResult; a few also take a Boolean that goes along with the id.
 */
package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.EpisodeResponse
import com.vellenor.data.remote.model.response.EpisodeContentsResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import com.vellenor.data.remote.model.response.SeasonListResponse
import io.reactivex.rxjava3.core.Single

interface EpisodeRepository {
    fun purchaseEpisode(episodeId: Long): Single<ResponseResult<Unit>>
    fun getChargeInfo(episodeId: Long): Single<ResponseResult<ChargeInfoResponse>>
    /**
     * isFree is the only input besides the id; the interface attaches no rule to its value.
     */
    fun getEpisode(episodeId: Long, isFree: Boolean): Single<ResponseResult<EpisodeResponse>>
    fun getSeasonList(episodeId: Long): Single<ResponseResult<SeasonListResponse>>
    /**
     * likeEpisode and getLikeEpisode both yield LikeEpisodeResponse; only likeEpisode takes the
     * isLiked flag.
     */
    fun likeEpisode(episodeId: Long, isLiked: Boolean): Single<ResponseResult<LikeEpisodeResponse>>
    fun getLikeEpisode(episodeId: Long): Single<ResponseResult<LikeEpisodeResponse>>
    /**
     * adWatched is passed with the id; the interface itself sets no condition on it.
     */
    fun getEpisodeContents(episodeId: Long, adWatched: Boolean): Single<ResponseResult<EpisodeContentsResponse>>
}
