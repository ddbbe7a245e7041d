/*
 * Declares the news calls for checking news state and for listing filters and news items. Callers
 * of the two list methods get their value from the call itself and need no subscription.
 */
package app.repository

import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.NewsCheckResponse
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.data.remote.model.response.NewsResponse
import io.reactivex.rxjava3.core.Single

interface NewsRepository {
    fun getNewsCheck(): Single<ResponseResult<NewsCheckResponse>>
    /**
     * These two return ResponseResult directly, not wrapped in Single like getNewsCheck.
     */
    fun getNewsFilters(): ResponseResult<List<NewsFilterResponse>>
    fun getNews(): ResponseResult<List<NewsResponse>>
}
