/*
 * Implements TitleDataSource over two APIs: TitleApi for title lists, details, recommendations and
 * seasonal effects, and PickTitleApi for the pick calls. Most methods forward their arguments
 * unchanged. The day and closed list calls first turn their type object into plain strings. Four
 * methods return ResponseResult directly rather than a Single, so their request completes before
 * they return.
 */
package app.repository

import api.PickTitleApi
import api.TitleApi
import app.core.toShortUpperName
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
 * Title-related data source implementation.
 */
class TitleDataSourceImpl(
    private val titleService: TitleApi,
    private val titleAuthService: PickTitleApi
) : TitleDataSource {
    override fun getPickTitle(id: Long): Single<ResponseResult<PickTitleResponse>> =
        titleAuthService.getPickTitle(id)
    
    override fun getLatestActivatedTitle(): Single<ResponseResult<LatestActivatedTitleResponse>> =
        titleService.getLatestActivatedTitle()
    
    /**
     * page and size go straight to getPickTitles; no bounds are checked here.
     */
    override fun getPickTitleDetail(
        page: Int,
        size: Int
    ): Single<ResponseResult<PickTitleDetailResponse>> = titleAuthService.getPickTitles(page, size)
    
    override fun getTitleList(): ResponseResult<List<TitleListResponse>> = titleService.getNewTitles()
    
    /**
     * This calls addPickTitle on PickTitleApi, not getPickTitle.
     */
    override fun getPickTitleForUser(id: Long): Single<ResponseResult<PickTitleResponse>> =
        titleAuthService.addPickTitle(id)
    
    override fun getTitle(id: Long): Single<ResponseResult<TitleResponse>> = titleService.getTitle(id)
    
    /**
     * Sends the day converted by toShortUpperName and the name of type.sort. Renaming a sort
     * constant therefore changes the string that is sent.
     */
    override fun getDayTitleList(type: TitleList.Type.Day): ResponseResult<List<TitleListResponse>> =
        titleService.getTitlesByDay(type.dayOfWeek.toShortUpperName(), type.sort.name)
    
    /**
     * An empty tag becomes null, so getClosedTitles receives null rather than an empty string. A
     * tag of a single space is kept, because isEmpty checks only the length.
     */
    override fun getClosedTitleList(type: TitleList.Type.Close): ResponseResult<List<TitleListResponse>> =
        titleService.getClosedTitles(type.sort.name, type.tag.takeIf { it.isEmpty().not() })
    
    override fun getRecommendedTitleClosed(type: String): ResponseResult<RecommendedTitleClosedResponse> =
        titleService.getClosedTitleThemes(type)
    
    override fun getRecommendedTitle(id: Long): Single<ResponseResult<RecommendedTitleResponse>> =
        titleService.getRecommendedTitles(id)
    
    override fun getSeasonalEffects(id: Long): Single<ResponseResult<List<SeasonalEffectResponse>>> =
        titleService.getSeasonalEffects(id)
}
