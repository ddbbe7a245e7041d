/*
 * Fills a local search store from the server and serves the UI from it. requestFetchSearchTags and
 * requestFetchSearchKeywords save the server lists with their positions, and getSearchTags and
 * getSearchKeywords observe the stored lists on the main thread. History entries are written only
 * by saveSearchHistory and are removed one at a time or all at once. The three search methods
 * share one server call and differ only in the kind string they pass.
 */
package app.repository2

import com.vellenor.data.local.entity.SearchHistory
import com.vellenor.data.local.entity.SearchKeyword
import com.vellenor.data.local.entity.SearchTag
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.SearchKeywordResponse
import com.vellenor.data.remote.model.response.SearchResponse
import com.vellenor.data.remote.model.response.SearchTagResponse
import app.extensions.mapResponseFlowOf
import app.repository.SearchRepository as SearchRemoteDataSource
import app.settings.SearchDataSource
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDateTime
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchRepositoryImpl(private val searchRemoteDataSource: SearchRemoteDataSource, private val searchLocalDataSource: SearchDataSource) :
    SearchRepository {

    // Tags are stored locally in the order the server returned them.
    override fun requestFetchSearchTags(type: SearchTag.Type): Observable<ResponseResult<SearchTagResponse>> =
        searchRemoteDataSource.getSearchTags(type).mapResponseFlowOf {
            // mapIndexedTo numbers the tags from zero: the tags ["a", "b"] become
            // SearchTag(type.name(), "a", 0) and SearchTag(type.name(), "b", 1).
            searchLocalDataSource.saveSearchTags(type, it.tags.mapIndexedTo(ArrayList()) { index, tag -> SearchTag(type.name(), tag, index) })
        }.toObservable()

    override fun requestFetchSearchKeywords(): Observable<ResponseResult<SearchKeywordResponse>> =
        searchRemoteDataSource.getSearchKeywords().mapResponseFlowOf {
            // Keywords get the same zero-based position, but carry no type.
            searchLocalDataSource.saveSearchKeywords(it.keywords.mapIndexedTo(ArrayList()) { index, keyword -> SearchKeyword(keyword, index) })
        }.toObservable()

    override fun saveSearchHistory(query: String) {
        // Each call stamps the query with the current local time; whether a repeated query adds a
        // row or replaces one is decided by insertSearchHistory.
        searchLocalDataSource.insertSearchHistory(SearchHistory(query, LocalDateTime.now()))
    }

    /**
     * Emissions are delivered on the Android main thread, as they are for the other observe
     * methods below.
     */
    override fun getSearchTags(type: SearchTag.Type): Observable<List<SearchTag>> =
        searchLocalDataSource.observeSearchTags(type).observeOn(AndroidSchedulers.mainThread())

    override fun clearSearchHistory() {
        searchLocalDataSource.clearSearchHistories()
    }

    override fun getSearchHistories(): Observable<List<SearchHistory>> =
        searchLocalDataSource.observeSearchHistories().observeOn(AndroidSchedulers.mainThread())

    override fun getSearchKeywords(): Observable<List<SearchKeyword>> =
        searchLocalDataSource.observeSearchKeywords().observeOn(AndroidSchedulers.mainThread())

    override fun deleteSearchHistory(searchHistory: SearchHistory) {
        searchLocalDataSource.deleteSearchHistory(searchHistory)
    }

    /**
     * The second argument selects the kind of search: keyword, tag or creator for the three
     * methods.
     */
    override fun searchByKeyword(query: String): Observable<ResponseResult<List<SearchResponse>>> =
        searchRemoteDataSource.searchResults(query, "keyword").toObservable()

    override fun searchByTag(query: String): Observable<ResponseResult<List<SearchResponse>>> =
        searchRemoteDataSource.searchResults(query, "tag").toObservable()

    override fun searchByCreator(name: String): Observable<ResponseResult<List<SearchResponse>>> =
        searchRemoteDataSource.searchResults(name, "creator").toObservable()

    /**
     * Returns the source's result directly, on the caller's thread.
     */
    override fun getGenreTags(type: SearchTag.Type.Genre): ResponseResult<*> =
        searchRemoteDataSource.getSearchTagsByGenre(type)

}
