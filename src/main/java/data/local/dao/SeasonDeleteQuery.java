/*
 * Reusable statement that deletes every season row of one title; the caller binds that titleId to
 * argument 1 before executing.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class SeasonDeleteQuery
extends androidx.room.SharedSQLiteStatement {
    public SeasonDeleteQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM season WHERE titleId = ?";
    }
}
