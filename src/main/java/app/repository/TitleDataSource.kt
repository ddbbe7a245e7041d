package app.repository

import com.vellenor.data.local.entity.TitleList
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.LatestActivatedTitleResponse
import com.vellenor.data.remote.model.response.PickTitleDetailResponse
import com.vellenor.data.remote.model.response.PickTitleResponse
import com.vellenor.data.remote.model.response.RecommendedTitleClosedResponse
import com.vellenor.data.remote.model.response.RecommendedTitleResponse
import com.vellenor.data.remote.model.response.SeasonalEffectResponse
import com.vellenor.data.remote.model.response.TitleListResponse
import com.vellenor.data.remote.model.response.TitleResponse
import io.reactivex.rxjava3.core.Single

/**
 * Title data source interface
 */
interface TitleDataSource {
    /** @See [TitleApi.getSeasonalEffects] */
    fun getSeasonalEffects(id: Long): Single<ResponseResult<List<SeasonalEffectResponse>>>
    
    /** @See [PickTitleApi.getPickTitle] */
    fun getPickTitle(id: Long): Single<ResponseResult<PickTitleResponse>>
    
    /** @See [TitleApi.getLatestActivatedTitle] */
    fun getLatestActivatedTitle(): Single<ResponseResult<LatestActivatedTitleResponse>>
    
    /** @See [PickTitleApi.getPickTitles] */
    fun getPickTitleDetail(page: Int, size: Int): Single<ResponseResult<PickTitleDetailResponse>>
    
    /** @See [TitleApi.getNewTitles] */
    fun getTitleList(): ResponseResult<List<TitleListResponse>>
    
    /** @See [PickTitleApi.addPickTitle] */
    fun getPickTitleForUser(id: Long): Single<ResponseResult<PickTitleResponse>>
    
    /** @See [TitleApi.getTitle] */
    fun getTitle(id: Long): Single<ResponseResult<TitleResponse>>
    
    /** @See [TitleApi.getClosedTitles] */
    fun getClosedTitleList(type: TitleList.Type.Close): ResponseResult<List<TitleListResponse>>
    
    /** @See [TitleApi.getTitlesByDay] */
    fun getDayTitleList(type: TitleList.Type.Day): ResponseResult<List<TitleListResponse>>
    
    /** @See [TitleApi.getClosedTitleThemes] */
    fun getRecommendedTitleClosed(type: String): ResponseResult<RecommendedTitleClosedResponse>
    
    /** @See [TitleApi.getRecommendedTitles] */
    fun getRecommendedTitle(id: Long): Single<ResponseResult<RecommendedTitleResponse>>
}
