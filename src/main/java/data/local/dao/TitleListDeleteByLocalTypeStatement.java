/*
 * Holds the reusable SQL that deletes titleList rows whose localType equals one bound value. Rows
 * with a NULL localType never match the = comparison.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class TitleListDeleteByLocalTypeStatement extends androidx.room.SharedSQLiteStatement {
    public TitleListDeleteByLocalTypeStatement(VellenorRoomDatabase room) {
        super(room);
    }

    @Override
    public final String createQuery() {
        return "DELETE from titleList WHERE localType = ?";
    }
}
