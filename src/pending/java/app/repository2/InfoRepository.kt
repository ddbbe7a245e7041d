package app.repository2

import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.LatestNoticeId
import com.vellenor.data.local.entity.LatestVersion
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.LatestNoticeIdResponse
import com.vellenor.data.remote.model.response.LatestVersionResponse
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import com.vellenor.data.remote.model.response.MainTopBarResponse
import com.vellenor.data.remote.model.response.VideoResponse

/**
 * get* return flows of locally cached data; fetch* call the remote source and wrap the outcome in
 * ResponseResult.
 */
interface InfoRepository {
    fun getLatestNoticeId(): gu.j_2<LatestNoticeId>
    /**
     * Banners from fetchBannersByType are cached with titleId -1, so pass -1 here to read them.
     */
    fun getBanners(
        eventType: Banner.EventType,
        titleId: Long
    ): gu.j_2<List<Banner>>

    fun saveLatestNoticeId(latestNoticeId: LatestNoticeId)
    fun getLatestVersion(): gu.j_2<LatestVersion>
    /**
     * In the shown implementation this result is not cached; saveLatestNoticeId is a separate
     * call.
     */
    fun fetchLatestNoticeId(): gu.j_2<ResponseResult<LatestNoticeIdResponse>>
    fun fetchBanners(
        eventType: Banner.EventType,
        id: Long
    ): gu.j_2<ResponseResult<List<BannerResponse>>>

    fun fetchLatestVersion(): gu.j_2<ResponseResult<LatestVersionResponse>>
    fun fetchVideoList(): gu.j_2<ResponseResult<List<VideoResponse>>>
    fun fetchMainTopBars(): gu.j_2<ResponseResult<List<MainTopBarResponse>>>
    fun fetchLotteryTitle(): gu.j_2<ResponseResult<LotteryTitleResponse>>
    fun fetchBannersByType(type: Banner.EventType): gu.j_2<ResponseResult<List<BannerResponse>>>
}
