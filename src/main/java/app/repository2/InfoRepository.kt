/*
 * Declares the info contract, pairing local reads of notice id, banners and latest version with
 * remote fetches that return ResponseResult wrappers; InfoRepositoryImpl also saves the banner and
 * latest-version fetch results locally.
 */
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
import io.reactivex.rxjava3.core.Observable

interface InfoRepository {
    fun getLatestNoticeId(): Observable<LatestNoticeId>
    /**
     * Banners are read for an event type and an id together; the id is named titleId here and id
     * in fetchBanners.
     */
    fun getBanners(
        eventType: Banner.EventType,
        titleId: Long
    ): Observable<List<Banner>>

    fun saveLatestNoticeId(latestNoticeId: LatestNoticeId)
    fun getLatestVersion(): Observable<LatestVersion>
    fun fetchLatestNoticeId(): Observable<ResponseResult<LatestNoticeIdResponse>>
    fun fetchBanners(
        eventType: Banner.EventType,
        id: Long
    ): Observable<ResponseResult<List<BannerResponse>>>

    fun fetchLatestVersion(): Observable<ResponseResult<LatestVersionResponse>>
    fun fetchVideoList(): Observable<ResponseResult<List<VideoResponse>>>
    fun fetchMainTopBars(): Observable<ResponseResult<List<MainTopBarResponse>>>
    fun fetchLotteryTitle(): Observable<ResponseResult<LotteryTitleResponse>>
    /**
     * Takes no id; InfoRepositoryImpl saves the result under id -1.
     */
    fun fetchBannersByType(type: Banner.EventType): Observable<ResponseResult<List<BannerResponse>>>
}
