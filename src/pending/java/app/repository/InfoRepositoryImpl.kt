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
import gu.o_2
import java.util.Locale

class InfoRepositoryImpl(private val infoService: MainApi) : InfoRepository {

    override fun getVideos(): o_2<ResponseResult<List<VideoResponse>>> {
        return infoService.getVideoThemeVideos()
    }

    override fun getMainTopBars(): o_2<ResponseResult<List<MainTopBarResponse>>> {
        return infoService.getTopBars()
    }

    override fun getLatestNoticeId(): o_2<ResponseResult<LatestNoticeIdResponse>> {
        return infoService.getLatestNoticeId()
    }

    override fun getLotteryTitle(): o_2<ResponseResult<LotteryTitleResponse>> {
        return infoService.getRandomTitle()
    }

    override fun getBanners(
        type: Banner.EventType,
        id: Long
    ): o_2<ResponseResult<List<BannerResponse>>> {
        // Lower-casing with Locale.ENGLISH keeps the value stable when the device's default locale
        // has other case rules, such as Turkish, where "I" would become a dotless i. For example,
        // a constant named FOO_BAR becomes foo_bar.
        return infoService.getContentBanners(type.name.lowercase(Locale.ENGLISH), id)
    }

    override fun getLatestVersion(): o_2<ResponseResult<LatestVersionResponse>> {
        // Sends the app's version name, from getVersionName(false), together with the fixed
        // platform string "ANDROID".
        return infoService.getLatestVersion(ScreenUtils.getVersionName(false), "ANDROID")
    }

    override fun getBannersByType(type: Banner.EventType): o_2<ResponseResult<List<BannerResponse>>> {
        // Uses the same fixed-locale lower-casing as getBanners.
        return infoService.getBanners(type.name.lowercase(Locale.ENGLISH))
    }
}
