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
import gu.o_2

/**
 * Title data source interface
 */
interface TitleDataSource {
    /** @See [TitleApi.getSeasonalEffects] */
    fun getSeasonalEffects(id: Long): o_2<ResponseResult<List<SeasonalEffectResponse>>>
    
    /** @See [PickTitleApi.getPickTitle] */
    fun getPickTitle(id: Long): o_2<ResponseResult<PickTitleResponse>>
    
    /** @See [TitleApi.getLatestActivatedTitle] */
    fun getLatestActivatedTitle(): o_2<ResponseResult<LatestActivatedTitleResponse>>
    
    /** @See [PickTitleApi.getPickTitles] */
    fun getPickTitleDetail(page: Int, size: Int): o_2<ResponseResult<PickTitleDetailResponse>>
    
    /** @See [TitleApi.getNewTitles] */
    fun getTitleList(): ResponseResult<List<TitleListResponse>>
    
    /** @See [PickTitleApi.addPickTitle] */
    fun getPickTitleForUser(id: Long): o_2<ResponseResult<PickTitleResponse>>
    
    /** @See [TitleApi.getTitle] */
    fun getTitle(id: Long): o_2<ResponseResult<TitleResponse>>
    
    /** @See [TitleApi.getClosedTitles] */
    fun getClosedTitleList(type: TitleList.Type.Close): ResponseResult<List<TitleListResponse>>
    
    /** @See [TitleApi.getTitlesByDay] */
    fun getDayTitleList(type: TitleList.Type.Day): ResponseResult<List<TitleListResponse>>
    
    /** @See [TitleApi.getClosedTitleThemes] */
    fun getRecommendedTitleClosed(type: String): ResponseResult<RecommendedTitleClosedResponse>
    
    /** @See [TitleApi.getRecommendedTitles] */
    fun getRecommendedTitle(id: Long): o_2<ResponseResult<RecommendedTitleResponse>>
}
