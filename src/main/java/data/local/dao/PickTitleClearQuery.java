/*
 * Provides Room with a reusable statement that deletes all rows of the pickTitle table in one
 * call.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class PickTitleClearQuery
extends androidx.room.SharedSQLiteStatement {
    public PickTitleClearQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM pickTitle";
    }
}
