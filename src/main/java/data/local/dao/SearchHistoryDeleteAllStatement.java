/*
 * Provides the parameterless SQL that removes every searchHistory row. It is compiled once and
 * reused by SearchHistoryDaoImpl.clearHistory.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class SearchHistoryDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public SearchHistoryDeleteAllStatement(VellenorRoomDatabase room) {
        super(room);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM searchHistory";
    }
}
