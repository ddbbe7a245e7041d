/*
 * Backs the combined search history with the Room database. The stream comes straight from the
 * DAO. Each write, whether insert, delete or clear, is a bound DAO reference called inside a block
 * passed to runTransaction, so the DAO is fetched only when that block runs.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.IntegratedSearchHistory
import io.reactivex.rxjava3.core.Observable

class IntegratedSearchHistoryDataSourceImpl(private val roomDatabase: VellenorRoomDatabase) : IntegratedSearchHistoryDataSource {
    /**
     * The cast checks only that the DAO result is an Observable; the list element type is erased
     * at runtime and is not checked.
     */
    override fun observeIntegratedSearchHistories(): Observable<List<IntegratedSearchHistory>> = roomDatabase.integratedSearchHistoryDao().observeHistory() as Observable<List<IntegratedSearchHistory>>

    override fun insertIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory) {
        runTransaction {
            (roomDatabase.integratedSearchHistoryDao()::insert)(integratedSearchHistory)
        }
    }

    override fun clearIntegratedSearchHistories() {
        runTransaction {
            (roomDatabase.integratedSearchHistoryDao()::clearHistory)()
        }
    }

    override fun deleteIntegratedSearchHistory(integratedSearchHistory: IntegratedSearchHistory) {
        runTransaction {
            (roomDatabase.integratedSearchHistoryDao()::delete)(integratedSearchHistory)
        }
    }
}
