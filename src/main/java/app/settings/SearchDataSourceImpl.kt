/*
 * Backs SearchDataSource with three Room DAOs, for history, keywords and tags. Reads are streams
 * taken straight from the DAOs and cast to their list types. Every write runs one DAO call inside
 * a block passed to runTransaction. Tags are keyed by the string from type.name(), used in the
 * same way for reading and saving.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.SearchHistory
import com.vellenor.data.local.entity.SearchKeyword
import com.vellenor.data.local.entity.SearchTag
import io.reactivex.rxjava3.core.Observable

class SearchDataSourceImpl(private val roomDatabase: VellenorRoomDatabase) : SearchDataSource {
    /**
     * The type is passed as the string from name(), so a saved group is only found again when the
     * same type is given here.
     */
    override fun observeSearchTags(type: SearchTag.Type): Observable<List<SearchTag>> = roomDatabase.searchTagDao().observeByType(type.name()) as Observable<List<SearchTag>>

    override fun clearSearchHistories() {
        runTransaction {
            (roomDatabase.searchHistoryDao()::clearHistory)()
        }
    }

    override fun observeSearchHistories(): Observable<List<SearchHistory>> = roomDatabase.searchHistoryDao().observeHistory() as Observable<List<SearchHistory>>

    override fun observeSearchKeywords(): Observable<List<SearchKeyword>> = roomDatabase.searchKeywordDao().observeKeywords() as Observable<List<SearchKeyword>>

    override fun insertSearchHistory(searchHistory: SearchHistory) {
        runTransaction {
            (roomDatabase.searchHistoryDao()::insert)(searchHistory)
        }
    }

    /**
     * Gives the DAO the type key and the list together, so saveTags decides how existing tags of
     * that type are handled.
     */
    override fun saveSearchTags(type: SearchTag.Type, searchTags: ArrayList<SearchTag>) {
        runTransaction {
            (roomDatabase.searchTagDao()::saveTags)(type.name(), searchTags)
        }
    }

    /**
     * Keywords carry no type key, so the whole list goes to insertAll at once.
     */
    override fun saveSearchKeywords(searchKeywords: ArrayList<SearchKeyword>) {
        runTransaction {
            (roomDatabase.searchKeywordDao()::insertAll)(searchKeywords)
        }
    }

    override fun deleteSearchHistory(searchHistory: SearchHistory) {
        runTransaction {
            (roomDatabase.searchHistoryDao()::delete)(searchHistory)
        }
    }
}
