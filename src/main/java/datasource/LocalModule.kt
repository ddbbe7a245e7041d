package datasource

import android.content.Context
import androidx.room.Room
import app.database.migration.DatabaseMigrations
import com.vellenor.data.local.VellenorRoomDatabase

/**
 * Builds the app's one Room database; the local data sources reach every DAO through it.
 */
class LocalModule {

    fun provideRoomDatabase(context: Context): VellenorRoomDatabase =
        Room.databaseBuilder(context, VellenorRoomDatabase::class.java, DATABASE_NAME)
            .addMigrations(*DatabaseMigrations.MIGRATIONS)
            .build()

    companion object {
        const val DATABASE_NAME = "vellenor.db"
    }
}
