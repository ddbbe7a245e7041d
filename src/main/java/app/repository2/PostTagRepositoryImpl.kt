/*
 * Puts two local search-history stores and a remote post-tag source behind
 * PostTagSearchRepository. History reads are Observables moved to the Android main thread. History
 * writes and deletes call the local stores directly and return nothing. Tag lookups and searches
 * forward to the remote source and convert its results with toObservable().
 */
package app.repository2

import app.repository.PostTagRepository
import app.settings.IntegratedSearchHistoryDataSource
import app.settings.PostTagSearchHistoryDataSource
import com.vellenor.data.local.entity.IntegratedSearchHistory
import com.vellenor.data.local.entity.PostTagSearchHistory
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDateTime
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PostTagRepositoryImpl(
    private val postTagRemoteDataSource: PostTagRepository,
    private val postTagLocalDataSource: PostTagSearchHistoryDataSource,
    private val integratedLocalDataSource: IntegratedSearchHistoryDataSource
) : PostTagSearchRepository {

    override fun getIntegratedSearchHistories(): Observable<List<IntegratedSearchHistory>> {
        // observeOn changes only where downstream work runs, so subscribers receive every list the
        // local source emits on the main thread.
        return integratedLocalDataSource.observeIntegratedSearchHistories().observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPostTagSearchHistories(): Observable<List<PostTagSearchHistory>> {
        return postTagLocalDataSource.observePostTagSearchHistories().observeOn(AndroidSchedulers.mainThread())
    }

    override fun insertIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory) {
        integratedLocalDataSource.insertIntegratedSearchHistory(integratedSearchHistory)
    }

    override fun clearIntegratedSearchHistories() {
        integratedLocalDataSource.clearIntegratedSearchHistories()
    }

    override fun deleteIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory) {
        integratedLocalDataSource.deleteIntegratedSearchHistory(integratedSearchHistory)
    }

    override fun saveIntegratedSearch(name: String) {
        // Stamps the entry with LocalDateTime.now() at call time, in the device's default time
        // zone. insertIntegratedSearchHistory, by contrast, stores the caller's entry as given.
        integratedLocalDataSource.insertIntegratedSearchHistory(IntegratedSearchHistory(name, LocalDateTime.now()))
    }

    override fun savePostTagSearch(name: String) {
        // The post-tag counterpart of saveIntegratedSearch: it writes to the post-tag history
        // store with the same call-time timestamp.
        postTagLocalDataSource.insertPostTagSearchHistory(PostTagSearchHistory(name, LocalDateTime.now()))
    }

    override fun getPostTag(id: Long): Observable<ResponseResult<PostTagResponse>> {
        return postTagRemoteDataSource.getPostTag(id).toObservable()
    }

    override fun searchPostTags(text: String): Observable<ResponseResult<List<PostTagResponse>>> {
        return postTagRemoteDataSource.searchPostTags(text).toObservable()
    }

    /**
     * query and type are forwarded unchanged to the remote searchZenreRex.
     */
    override fun searchZenreRex(query: String, type: String): Observable<ResponseResult<GalmeRioInfoResponse>> {
        return postTagRemoteDataSource.searchZenreRex(query, type).toObservable()
    }

    override fun getAllPostTags(): Observable<ResponseResult<List<PostTagResponse>>> {
        // All tags are served by the remote getPostTags call.
        return postTagRemoteDataSource.getPostTags().toObservable()
    }
}
