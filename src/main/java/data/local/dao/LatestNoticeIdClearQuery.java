/*
 * Supplies Room with a reusable statement that removes every row from the latestNoticeId table,
 * leaving it empty.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class LatestNoticeIdClearQuery
extends androidx.room.SharedSQLiteStatement {
    public LatestNoticeIdClearQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM latestNoticeId";
    }
}
