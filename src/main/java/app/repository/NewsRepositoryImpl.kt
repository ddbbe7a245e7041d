/*
 * Implements NewsRepository over two APIs. The check and the news list go through NewsApi, and the
 * filter list goes through NewsFilterApi. Every result is returned exactly as the API gives it.
 */
package app.repository

import api.NewsApi
import api.NewsFilterApi
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.NewsCheckResponse
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.data.remote.model.response.NewsResponse
import io.reactivex.rxjava3.core.Single

class NewsRepositoryImpl(
    private val newsAuthService: NewsApi,
    private val newsService: NewsFilterApi
) : NewsRepository {

    override fun getNewsCheck(): Single<ResponseResult<NewsCheckResponse>> {
        return newsAuthService.getNewsCheck()
    }

    override fun getNewsFilters(): ResponseResult<List<NewsFilterResponse>> {
        return newsService.getNewsFilters()
    }

    /**
     * Passes page 1 and Integer.MAX_VALUE, which is 2147483647, as the size. This class never
     * requests any later page.
     */
    override fun getNews(): ResponseResult<List<NewsResponse>> {
        // first page with an unbounded page size
        return newsAuthService.getNews(1, Integer.MAX_VALUE)
    }
}
