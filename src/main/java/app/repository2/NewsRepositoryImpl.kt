/*
 * Wraps the news data source. Filters and news are passed through directly, and the latest
 * news-check state is kept in an AgreeDataRelay. Values enter the relay from remote getNewsCheck
 * responses and from saveNewsCheck. observeNewsCheck exposes the relay only for signed-in users.
 */
package app.repository2

import app.extensions.chainValue
import app.extensions.mapResponseFlowOf
import app.relay.AgreeDataRelay
import app.repository.NewsRepository as NewsDataSource
import app.settings.UserLocalSource
import com.vellenor.data.local.entity.NewsCheck
import com.vellenor.data.local.entity.User
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.NewsCheckResponse
import com.vellenor.data.remote.model.response.NewsFilterResponse
import com.vellenor.data.remote.model.response.NewsResponse
import io.reactivex.rxjava3.core.Observable

class NewsRepositoryImpl(
    private val newsRemoteDataSource: NewsDataSource,
    private val userLocalDataSource: UserLocalSource
) : NewsRepository{
    /**
     * Holds the latest news check. getNewsCheck and saveNewsCheck feed it, and signed users read
     * it through observeNewsCheck.
     */
    private val newsCheckRelay: AgreeDataRelay<NewsCheck> = AgreeDataRelay()


    override fun getNewsFilters(): ResponseResult<List<NewsFilterResponse>> {
        return newsRemoteDataSource.getNewsFilters()
    }

    /**
     * Besides being returned, the response is pushed into the relay as a NewsCheck so observeNewsCheck
     * subscribers see it.
     */
    override fun getNewsCheck(): Observable<ResponseResult<NewsCheckResponse>> {
        return newsRemoteDataSource.getNewsCheck()
            .mapResponseFlowOf { response ->
                newsCheckRelay.accept(NewsCheck.of(response))
            }
            .toObservable()
    }

    override fun getNews(): ResponseResult<List<NewsResponse>> {
        return newsRemoteDataSource.getNews()
    }

    override fun observeNewsCheck(): Observable<NewsCheck> {
        // flatMap runs once for each emission of the signed-in state, choosing a stream per user.
        return userLocalDataSource.getSignedInSubject().flatMap { user ->
            if (user  is User.SignedUser) {
                // A SignedUser gets the relay through chainValue, with NewsCheck(false) passed
                // along as its argument.
                newsCheckRelay.chainValue(NewsCheck(false))
            } else {
                // Any user that is not a SignedUser gets exactly one NewsCheck(false) and never
                // sees the relay's contents.
                Observable.just(NewsCheck(false))
            }


        }
    }

    override fun saveNewsCheck(check: NewsCheck) {
        newsCheckRelay.accept(check)
    }


}
