/*
 * Holds the SQL that empties the profileCharacterGroup table. As a SharedSQLiteStatement it takes
 * no arguments, is compiled once and is handed out for reuse.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class ProfileCharacterGroupDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public ProfileCharacterGroupDeleteAllStatement(VellenorRoomDatabase room) {
        super(room);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM profileCharacterGroup";
    }
}
