/*
 * Contract for the search screen's local data: stored search history with insert, delete and
 * clear, suggested keywords, and tags grouped by SearchTag.Type.
 */
package app.settings

import com.vellenor.data.local.entity.SearchHistory
import com.vellenor.data.local.entity.SearchKeyword
import com.vellenor.data.local.entity.SearchTag
import io.reactivex.rxjava3.core.Observable

interface SearchDataSource {
    fun observeSearchTags(type: SearchTag.Type): Observable<List<SearchTag>>

    fun clearSearchHistories()

    fun observeSearchHistories(): Observable<List<SearchHistory>>

    fun observeSearchKeywords(): Observable<List<SearchKeyword>>

    fun insertSearchHistory(searchHistory: SearchHistory)

    /**
     * Tags are saved per type, so one call covers one type's list.
     */
    fun saveSearchTags(type: SearchTag.Type, searchTags: ArrayList<SearchTag>)

    fun saveSearchKeywords(searchKeywords: ArrayList<SearchKeyword>)

    fun deleteSearchHistory(searchHistory: SearchHistory)
}
