package app.repository

import com.vellenor.data.local.entity.Banner
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.BannerResponse
import com.vellenor.data.remote.model.response.LatestNoticeIdResponse
import com.vellenor.data.remote.model.response.LatestVersionResponse
import com.vellenor.data.remote.model.response.LotteryTitleResponse
import com.vellenor.data.remote.model.response.MainTopBarResponse
import com.vellenor.data.remote.model.response.VideoResponse
import gu.o_2

interface InfoRepository {
    fun getVideos(): o_2<ResponseResult<List<VideoResponse>>>
    fun getMainTopBars(): o_2<ResponseResult<List<MainTopBarResponse>>>
    fun getLatestNoticeId(): o_2<ResponseResult<LatestNoticeIdResponse>>
    fun getLotteryTitle(): o_2<ResponseResult<LotteryTitleResponse>>
    /**
     * Takes an event type plus a content id. getBannersByType is the same kind of lookup without
     * an id.
     */
    fun getBanners(type: Banner.EventType, id: Long): o_2<ResponseResult<List<BannerResponse>>>
    /**
     * Takes no arguments; the impl supplies the installed version and the platform itself.
     */
    fun getLatestVersion(): o_2<ResponseResult<LatestVersionResponse>>
    fun getBannersByType(type: Banner.EventType): o_2<ResponseResult<List<BannerResponse>>>
}
