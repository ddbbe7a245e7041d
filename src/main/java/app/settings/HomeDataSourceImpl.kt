/*
 * Backs HomeDataSource with the Room database. Reads stream straight from the home DAO, and a save
 * hands the whole list to insertAll inside a block passed to runTransaction.
 */
package app.settings

import app.database.migration.runTransaction
import com.vellenor.data.local.VellenorRoomDatabase
import com.vellenor.data.local.entity.Home
import io.reactivex.rxjava3.core.Observable

class HomeDataSourceImpl(private val roomDatabase: VellenorRoomDatabase) : HomeDataSource {
    override fun observeHomes(): Observable<List<Home>> = roomDatabase.homeDao().observeHomes() as Observable<List<Home>>

    override fun saveHomes(homes: ArrayList<Home>) {
        runTransaction {
            (roomDatabase.homeDao()::insertAll)(homes)
        }
    }
}
