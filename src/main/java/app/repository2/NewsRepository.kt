/*
 * Declares the news data operations: filters and news come back as direct results, while the news
 * check is fetched and observed through Observables and saved separately.
 */
package app.repository2

import com.vellenor.data.local.entity.NewsCheck
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.NewsCheckResponse
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.data.remote.model.response.NewsResponse
import io.reactivex.rxjava3.core.Observable

interface NewsRepository {
    fun getNewsFilters(): ResponseResult<List<NewsFilterResponse>>
    fun getNewsCheck(): Observable<ResponseResult<NewsCheckResponse>>
    fun getNews(): ResponseResult<List<NewsResponse>>
    fun observeNewsCheck(): Observable<NewsCheck>
    fun saveNewsCheck(newsCheck: NewsCheck)
}
