/*
 * Implements InfoRepository over a remote info service and a local banner store. Get methods
 * expose local Observables delivered on the Android main thread, and fetch methods call the remote
 * side and turn its result into an Observable. Banner and latest-version fetches also convert the
 * response into local entities and save them through the block given to mapResponseFlowOf. Notice
 * id, videos, top bars and lottery title are passed through unsaved.
 */
package app.repository2

import app.settings.BannerLocalSource
import app.extensions.mapResponseFlowOf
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class InfoRepositoryImpl(
    private val infoRemoteDataSource: app.repository.InfoRepository,
    private val infoLocalDataSource: BannerLocalSource
) : InfoRepository {

    override fun getLatestNoticeId(): Observable<LatestNoticeId> {
        return infoLocalDataSource.getLatestNoticeId().observeOn(AndroidSchedulers.mainThread())
    }

    override fun getBanners(eventType: Banner.EventType, titleId: Long): Observable<List<Banner>> {
        return infoLocalDataSource.getBanners(eventType, titleId).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * fetchLatestNoticeId does not save its result, so in this class this is the only way a notice
     * id reaches the local store.
     */
    override fun saveLatestNoticeId(latestNoticeId: LatestNoticeId) {
        infoLocalDataSource.saveLatestNoticeId(latestNoticeId)
    }

    override fun getLatestVersion(): Observable<LatestVersion> {
        return infoLocalDataSource.getLatestVersion().observeOn(AndroidSchedulers.mainThread())
    }

    override fun fetchLatestNoticeId(): Observable<ResponseResult<LatestNoticeIdResponse>> {
        return infoRemoteDataSource.getLatestNoticeId().toObservable()
    }

    override fun fetchBanners(
        eventType: Banner.EventType,
        id: Long
    ): Observable<ResponseResult<List<BannerResponse>>> {
        return infoRemoteDataSource.getBanners(eventType, id)
            .mapResponseFlowOf { bannerResponses: List<BannerResponse> ->
                val banners = bannerResponses.mapTo(ArrayList()) { Banner.of(eventType, it, id) }
                infoLocalDataSource.saveBanners(banners, eventType, id)
            }
            .toObservable()
    }

    override fun fetchLatestVersion(): Observable<ResponseResult<LatestVersionResponse>> {
        return infoRemoteDataSource.getLatestVersion()
            .mapResponseFlowOf { latestVersionResponse: LatestVersionResponse ->
                infoLocalDataSource.saveLatestVersion(LatestVersion.of(latestVersionResponse))
            }
            .toObservable()
    }

    override fun fetchVideoList(): Observable<ResponseResult<List<VideoResponse>>> {
        return infoRemoteDataSource.getVideos().toObservable()
    }

    override fun fetchMainTopBars(): Observable<ResponseResult<List<MainTopBarResponse>>> {
        return infoRemoteDataSource.getMainTopBars().toObservable()
    }

    override fun fetchLotteryTitle(): Observable<ResponseResult<LotteryTitleResponse>> {
        return infoRemoteDataSource.getLotteryTitle().toObservable()
    }

    override fun fetchBannersByType(type: Banner.EventType): Observable<ResponseResult<List<BannerResponse>>> {
        return infoRemoteDataSource.getBannersByType(type)
            .mapResponseFlowOf { bannerResponses: List<BannerResponse> ->
                val banners = bannerResponses.mapTo(ArrayList()) { Banner.of(type, it) }
                infoLocalDataSource.saveBanners(banners, type, -1)
            }
            .toObservable()
    }
}
