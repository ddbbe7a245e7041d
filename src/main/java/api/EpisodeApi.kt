/*
 * Declares episode endpoints for charge info, episode detail and contents, season lists, likes and
 * ad tickets. Several calls pin an API version through a Version header, and the detail, contents
 * and like calls carry an adWatched query flag.
 */
package api

import app.response.EmptyResponse
import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.ChargeInfoResponse
import com.vellenor.data.remote.model.response.EpisodeResponse
import com.vellenor.data.remote.model.response.EpisodeContentsResponse
import com.vellenor.data.remote.model.response.LikeEpisodeResponse
import com.vellenor.data.remote.model.response.SeasonListResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EpisodeApi {

    /**
     * Charge info asks for version 2, while episode detail and the season list ask for version 4.
     */
    @Headers("Version: 2")
    @GET("/episodes/{episodeId}/chargeInfo")
    fun getChargeInfo(@Path("episodeId") episodeId: Long): ApiObservable<ResponseResult<ChargeInfoResponse>>

    @Headers("Version: 4")
    @GET("/episodes/{episodeId}")
    fun getEpisode(
        @Path("episodeId") episodeId: Long,
        @Query("adWatched") adWatched: Boolean,
    ): ApiObservable<ResponseResult<EpisodeResponse>>

    @Headers("Version: 4")
    @GET("/episodes")
    fun getSeasonList(@Query("titleId") titleId: Long): ApiObservable<ResponseResult<SeasonListResponse>>

    /**
     * Liking uses POST and reading the like state uses GET on the same path, and both answer with
     * LikeEpisodeResponse.
     */
    @POST("/users/likes/episodes/{episodeId}")
    fun likeEpisode(
        @Path("episodeId") episodeId: Long,
        @Query("adWatched") adWatched: Boolean
    ): ApiObservable<ResponseResult<LikeEpisodeResponse>>

    @GET("/users/likes/episodes/{episodeId}")
    fun getEpisodeLike(@Path("episodeId") episodeId: Long): ApiObservable<ResponseResult<LikeEpisodeResponse>>

    /**
     * Here the episode id goes in the query string rather than the path, so episode 7 gives
     * /ad-tickets?episodeId=7.
     */
    @POST("/ad-tickets")
    fun createAdTicket(@Query("episodeId") episodeId: Long): ApiObservable<ResponseResult<EmptyResponse>>

    @GET("/episodes/{episodeId}/contents")
    fun getEpisodeContents(
        @Path("episodeId") episodeId: Long,
        @Query("adWatched") adWatched: Boolean,
    ): ApiObservable<ResponseResult<EpisodeContentsResponse>>
}
