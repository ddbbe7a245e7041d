/*
 * Backs post tag search history with Room. Reads stream straight from the DAO, and each insert is
 * called inside a block passed to runTransaction.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.PostTagSearchHistory
import io.reactivex.rxjava3.core.Observable

class PostTagSearchHistoryDataSourceImpl(private val roomDatabase: VellenorRoomDatabase) : PostTagSearchHistoryDataSource {
    override fun observePostTagSearchHistories(): Observable<List<PostTagSearchHistory>> = roomDatabase.postTagSearchHistoryDao().observeHistory() as Observable<List<PostTagSearchHistory>>

    /**
     * The DAO reference is bound when the block runs, not when this method is entered.
     */
    override fun insertPostTagSearchHistory(postTagSearchHistory: PostTagSearchHistory) {
        runTransaction {
            (roomDatabase.postTagSearchHistoryDao()::insert)(postTagSearchHistory)
        }
    }
}
