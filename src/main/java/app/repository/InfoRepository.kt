/*
 * Declares the calls that fetch app-wide information such as home videos, top bars, notices,
 * banners and the latest version. Each returns a Single of ResponseResult, and none takes paging
 * input.
 */
package app.repository

import com.vellenor.data.local.entity.Banner
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.LatestNoticeIdResponse
import com.vellenor.data.remote.model.response.LatestVersionResponse
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import com.vellenor.data.remote.model.response.MainTopBarResponse
import com.vellenor.data.remote.model.response.VideoResponse
import io.reactivex.rxjava3.core.Single

interface InfoRepository {
    fun getVideos(): Single<ResponseResult<List<VideoResponse>>>
    fun getMainTopBars(): Single<ResponseResult<List<MainTopBarResponse>>>
    fun getLatestNoticeId(): Single<ResponseResult<LatestNoticeIdResponse>>
    fun getLotteryTitle(): Single<ResponseResult<LotteryTitleResponse>>
    /**
     * getBanners narrows banners by both an event type and an id, while getBannersByType filters
     * on the type alone.
     */
    fun getBanners(type: Banner.EventType, id: Long): Single<ResponseResult<List<BannerResponse>>>
    /**
     * Takes no arguments; the implementation supplies the client version and platform itself.
     */
    fun getLatestVersion(): Single<ResponseResult<LatestVersionResponse>>
    fun getBannersByType(type: Banner.EventType): Single<ResponseResult<List<BannerResponse>>>
}
