/*
 * Declares Retrofit GETs for titles: single titles, recommendation lists, seasonal screen effects,
 * and conditional title lists filtered by status, day, sort or tag. The conditional lists all call
 * the same path and differ only in their fixed and added query parameters.
 */
package api

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LatestActivatedTitleResponse
import com.vellenor.data.remote.model.response.RecommendedTitleClosedResponse
import com.vellenor.data.remote.model.response.RecommendedTitleResponse
import com.vellenor.data.remote.model.response.SeasonalEffectResponse
import com.vellenor.data.remote.model.response.TitleListResponse
import com.vellenor.data.remote.model.response.TitleResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Four methods here return ResponseResult itself rather than Single, so Retrofit needs a call adapter
 * for that return type.
 */
interface TitleApi {
    @GET("/screen-effects/title/{titleId}")
    fun getSeasonalEffects(
        @Path("titleId") titleId: Long
    ): Single<ResponseResult<List<SeasonalEffectResponse>>>


    @GET("/titles/latest-episode-activated")
    fun getLatestActivatedTitle(): Single<ResponseResult<LatestActivatedTitleResponse>>

    @GET("/titles/conditional?status=NEW")
    fun getNewTitles(): ResponseResult<List<TitleListResponse>>


    /**
     * Sends Version header 3, while recommended titles below use 2, so each endpoint's version is
     * set separately.
     */
    @GET("/titles/{titleId}")
    @Headers("Version: 3")
    fun getTitle(
        @Path("titleId") titleId: Long
    ): Single<ResponseResult<TitleResponse>>


    /**
     * No status is fixed here, and day and sort are both required strings sent as given.
     */
    @GET("/titles/conditional")
    fun getTitlesByDay(
        @Query("day") day: String,
        @Query("sort") sort: String
    ): ResponseResult<List<TitleListResponse>>


    @GET("/titles/{titleId}/recommended-titles")
    @Headers("Version: 2")
    fun getRecommendedTitles(
        @Path("titleId") titleId: Long
    ): Single<ResponseResult<RecommendedTitleResponse>>


    @GET("/closed-title-themes")
    fun getClosedTitleThemes(
        @Query("type") type: String
    ): ResponseResult<RecommendedTitleClosedResponse>

    /**
     * Query parameters are appended after the fixed status, so sort "x" with a null tag gives
     * /titles/conditional?status=CLOSE&sort=x, because a null tag is left out.
     */
    @GET("/titles/conditional?status=CLOSE")
    fun getClosedTitles(
        @Query("sort") sort: String,
        @Query("tag") tag: String?
    ): ResponseResult<List<TitleListResponse>>
}
