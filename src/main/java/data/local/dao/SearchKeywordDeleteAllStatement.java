/*
 * Shared statement that deletes every row of searchKeyword; it has no arguments, so callers only
 * acquire, execute and release it.
 */
package data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class SearchKeywordDeleteAllStatement extends SharedSQLiteStatement {
    public SearchKeywordDeleteAllStatement(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM searchKeyword";
    }
}
