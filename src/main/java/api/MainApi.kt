/*
 * Declares main-screen endpoints for video theme videos, top bars, the latest notice id, a random
 * title, banners and the latest app version.
 */
package api

import app.remote.RemoteOnly
import app.rx.ApiObservable
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.LatestNoticeIdResponse
import com.vellenor.data.remote.model.response.LatestVersionResponse
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import com.vellenor.data.remote.model.response.MainTopBarResponse
import com.vellenor.data.remote.model.response.VideoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface MainApi {

    @GET("/main/video-theme/videos")
    fun getVideoThemeVideos(): ApiObservable<ResponseResult<List<VideoResponse>>>

    @GET("/main/top-bars")
    fun getTopBars(): ApiObservable<ResponseResult<List<MainTopBarResponse>>>

    /**
     * Only the latest notice id call is marked RemoteOnly here.
     */
    @RemoteOnly
    @GET("/notices/latest-id")
    fun getLatestNoticeId(): ApiObservable<ResponseResult<LatestNoticeIdResponse>>

    @GET("/titles/random")
    fun getRandomTitle(): ApiObservable<ResponseResult<LotteryTitleResponse>>

    /**
     * Banners are selected by a type string; content banners add a contentId and share the same
     * BannerResponse list type.
     */
    @GET("/banners")
    fun getBanners(@Query("type") type: String): ApiObservable<ResponseResult<List<BannerResponse>>>

    @GET("/content-banners")
    fun getContentBanners(
        @Query("type") type: String,
        @Query("contentId") contentId: Long
    ): ApiObservable<ResponseResult<List<BannerResponse>>>

    /**
     * The client sends its current version and os name as query parameters and gets back
     * LatestVersionResponse.
     */
    @GET("/policy/versions/latest")
    fun getLatestVersion(
        @Query("currentVersion") currentVersion: String,
        @Query("os") os: String
    ): ApiObservable<ResponseResult<LatestVersionResponse>>
}
