/*
 * Declares title data access. Most methods return Observables, but fetchTitleLists,
 * fetchRecommendedTitleClosed, getClosedTitleLists and shouldShowPickPopup return plain values, so
 * they finish on the caller's thread before returning. Plain fetch methods hand back the server
 * reply. In the implementation shown, the fetchAndCache methods also store the reply as a local
 * entity.
 */
package app.repository2

import com.vellenor.data.local.entity.LatestActivatedTitle
import com.vellenor.data.local.entity.PickTitle
import com.vellenor.data.local.entity.RecommendedTitle
import com.vellenor.data.local.entity.Title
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
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface TitleRepository {
    fun fetchTitleLists(
        type: TitleList.Type
    ): ResponseResult<List<TitleListResponse>>

    fun fetchSeasonalEffects(
        titleId: Long
    ): Observable<ResponseResult<List<SeasonalEffectResponse>>>

    /**
     * type is a plain String here, not the TitleList.Type that fetchTitleLists takes.
     */
    fun fetchRecommendedTitleClosed(
        type: String
    ): ResponseResult<RecommendedTitleClosedResponse>

    /**
     * Unlike the other observe methods this returns a c_2, not a Observable.
     */
    fun observeTitleLists(type: TitleList.Type): Flow<List<TitleList>>
    fun observeLatestActivatedTitle(): Observable<LatestActivatedTitle>
    fun observeTitle(titleId: Long): Observable<Title>
    fun observeRecommendedTitle(titleId: Long): Observable<RecommendedTitle>
    fun observePickTitle(titleId: Long): Observable<PickTitle>

    fun savePickTitle(pickTitle: PickTitle)

    fun getClosedTitleLists(type: TitleList.Type.Close): List<TitleList>

    /**
     * True until hidePickPopup is called; the implementation keeps the flag in a preference whose
     * default is true.
     */
    fun shouldShowPickPopup(): Boolean

    fun fetchAndCacheTitle(titleId: Long): Observable<ResponseResult<TitleResponse>>
    fun fetchAndCachePickTitle(titleId: Long): Observable<ResponseResult<PickTitleResponse>>
    fun saveLatestActivatedTitle(latestActivatedTitle: LatestActivatedTitle)
    fun hidePickPopup()

    /**
     * Unlike fetchAndCachePickTitle, this stores nothing, and the implementation calls a different
     * remote method for it.
     */
    fun fetchPickTitle(titleId: Long): Observable<ResponseResult<PickTitleResponse>>
    fun fetchPickTitleDetail(page: Int, limit: Int): Observable<ResponseResult<PickTitleDetailResponse>>
    fun fetchLatestActivatedTitle(): Observable<ResponseResult<LatestActivatedTitleResponse>>
    fun fetchAndCacheRecommendedTitle(baseTitleId: Long): Observable<ResponseResult<RecommendedTitleResponse>>
}
