/*
 * Declares search-history and post-tag operations. History reads are Observables of lists, and
 * history writes are plain calls that return nothing. Remote tag lookups are Observables of
 * ResponseResult. PostTagRepositoryImpl backs the histories with local stores and the tag calls
 * with a remote source.
 */
package app.repository2

import com.vellenor.data.local.entity.IntegratedSearchHistory
import com.vellenor.data.local.entity.PostTagSearchHistory
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.GalmeRioInfoResponse
import io.reactivex.rxjava3.core.Observable

interface PostTagSearchRepository {
    fun getIntegratedSearchHistories(): Observable<List<IntegratedSearchHistory>>

    fun getPostTagSearchHistories(): Observable<List<PostTagSearchHistory>>

    fun insertIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory)

    fun clearIntegratedSearchHistories()

    fun deleteIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory)

    /**
     * Takes only a name, and the implementation builds the entry and its timestamp.
     * insertIntegratedSearchHistory takes a ready-made entry instead.
     */
    fun saveIntegratedSearch(name: String)

    fun savePostTagSearch(name: String)

    fun getPostTag(id: Long): Observable<ResponseResult<PostTagResponse>>

    fun searchPostTags(text: String): Observable<ResponseResult<List<PostTagResponse>>>

    fun searchZenreRex(query: String, type: String): Observable<ResponseResult<GalmeRioInfoResponse>>

    fun getAllPostTags(): Observable<ResponseResult<List<PostTagResponse>>>
}
