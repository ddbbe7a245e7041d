/*
 * Implements InfoRepository over one MainApi, forwarding each call and returning its Single
 * unchanged. Most methods pass nothing or pass their argument straight through. The two banner
 * calls turn Banner.EventType into a lowercase string, and the version check adds the app's
 * version name and a fixed platform string. No state is held between calls.
 */
package app.repository

import api.MainApi
import app.resources.ScreenUtils
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.LatestNoticeIdResponse
import com.vellenor.data.remote.model.response.LatestVersionResponse
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import com.vellenor.data.remote.model.response.MainTopBarResponse
import com.vellenor.data.remote.model.response.VideoResponse
import io.reactivex.rxjava3.core.Single
import java.util.Locale

class InfoRepositoryImpl(private val infoService: MainApi) : InfoRepository {

    override fun getVideos(): Single<ResponseResult<List<VideoResponse>>> {
        return infoService.getVideoThemeVideos()
    }

    override fun getMainTopBars(): Single<ResponseResult<List<MainTopBarResponse>>> {
        return infoService.getTopBars()
    }

    override fun getLatestNoticeId(): Single<ResponseResult<LatestNoticeIdResponse>> {
        return infoService.getLatestNoticeId()
    }

    override fun getLotteryTitle(): Single<ResponseResult<LotteryTitleResponse>> {
        return infoService.getRandomTitle()
    }

    override fun getBanners(
        type: Banner.EventType,
        id: Long
    ): Single<ResponseResult<List<BannerResponse>>> {
        // The enum constant name is lowercased with Locale.ENGLISH, so a constant named HOME_TOP
        // would be sent as "home_top". The fixed locale keeps the string the same whatever the
        // device's default locale is.
        return infoService.getContentBanners(type.name.lowercase(Locale.ENGLISH), id)
    }

    override fun getLatestVersion(): Single<ResponseResult<LatestVersionResponse>> {
        // The platform is always the literal "ANDROID". The version is read from
        // ScreenUtils.getVersionName(false) each time the method is called.
        return infoService.getLatestVersion(ScreenUtils.getVersionName(false), "ANDROID")
    }

    override fun getBannersByType(type: Banner.EventType): Single<ResponseResult<List<BannerResponse>>> {
        return infoService.getBanners(type.name.lowercase(Locale.ENGLISH))
    }
}
