/*
 * Backs RalviVelTotalCountDataSource with Room. The stream comes straight from the DAO, and a save
 * is one insert inside runTransaction.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.RalviVelTotalCount
import io.reactivex.rxjava3.core.Observable

class RalviVelTotalCountDataSourceImpl(private val roomDatabase: VellenorRoomDatabase) : RalviVelTotalCountDataSource {
    override fun observeRalviVelTotalCount(): Observable<RalviVelTotalCount> = roomDatabase.ralviVelTotalCountDao().observeTotalCount() as Observable<RalviVelTotalCount>

    /**
     * Whether a second save replaces or adds a row depends on the DAO insert.
     */
    override fun saveRalviVelTotalCount(ralviVelTotalCount: RalviVelTotalCount) {
        runTransaction {
            (roomDatabase.ralviVelTotalCountDao()::insert)(ralviVelTotalCount)
        }
    }
}
