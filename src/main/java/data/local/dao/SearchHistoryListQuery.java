/*
 * Builds the list of SearchHistory entries behind SearchHistoryDaoImpl.observeHistory, and RxRoom
 * runs it again whenever searchHistory changes. Rows keep the order of the bound query, and an
 * empty table gives an empty list.
 */
package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.entity.SearchHistory;
import datetime.DateTimeConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SearchHistoryListQuery implements Callable {
    public final SearchHistoryDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public SearchHistoryListQuery(SearchHistoryDaoImpl searchHistoryDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = searchHistoryDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        SearchHistoryDaoImpl searchHistoryDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = searchHistoryDaoImpl.database;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reads by position, so the bound query must select keyword first and createdAt
                // second.
                String keyword = cursor.isNull(0) ? null : cursor.getString(0);
                String createdAt = cursor.isNull(1) ? null : cursor.getString(1);
                searchHistoryDaoImpl.dateTimeConverter.getClass();
                arrayList.add(new SearchHistory(keyword, DateTimeConverter.parseForLocalDateTime(createdAt)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is reused by each re-run, so it is released only when this Callable is collected.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
