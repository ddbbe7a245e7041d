/*
 * Holds the SQL that Room compiles once and reuses to delete every row of the home table.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class HomeClearQuery
extends androidx.room.SharedSQLiteStatement {
    public HomeClearQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM home";
    }
}
