/*
 * Maintains the searchHistory table. Single rows are inserted or deleted through adapters, each in
 * its own transaction. clearHistory empties the table with a reused statement, and saveHistory
 * runs the inherited store logic in one transaction. observeHistory builds an RxRoom stream newest
 * first, while getHistoryList queries synchronously oldest first; both map keyword and createdAt
 * text into SearchHistory.
 */
package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchHistory;
import datetime.DateTimeConverter;

import java.util.ArrayList;

public final class SearchHistoryDaoImpl extends SearchHistoryStore {
    /**
     * Reached by SearchHistoryListQuery through this DAO when it parses createdAt.
     */
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final androidx.room.RoomDatabase database;
    public final SearchHistoryInsertAdapter insertAdapter;
    public final SearchHistoryDeleteAdapter deleteAdapter;
    public final SearchHistoryDeleteAllStatement deleteAllStatement;

    public SearchHistoryDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new SearchHistoryInsertAdapter(this, vellenorRoomDatabase);
        this.deleteAdapter = new SearchHistoryDeleteAdapter(vellenorRoomDatabase);
        this.deleteAllStatement = new SearchHistoryDeleteAllStatement(vellenorRoomDatabase);
    }

    @Override
    public final void insert(Object obj) {
        SearchHistory searchHistory = (SearchHistory) obj;
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(searchHistory);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // data.local.dao.SearchHistoryStore
    public final void saveHistory(SearchHistory searchHistory) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            super.saveHistory(searchHistory);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // data.local.dao.SearchHistoryStore
    public final void clearHistory() {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SearchHistoryDeleteAllStatement searchHistoryDeleteAllStatement = this.deleteAllStatement;
        // Acquired before the transaction and released in finally, so the shared statement is
        // returned even when the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement acquire = searchHistoryDeleteAllStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            searchHistoryDeleteAllStatement.release(acquire);
        }
    }

    @Override // data.local.dao.SearchHistoryStore
    public final io.reactivex.rxjava3.core.Observable observeHistory() {
        // Ordering by createdAt DESC puts the latest search first. The zero-argument query is kept
        // by SearchHistoryListQuery, which releases it.
        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, new String[]{"searchHistory"}, new SearchHistoryListQuery(this, androidx.room.RoomSQLiteQuery.acquire("SELECT `searchHistory`.`keyword` AS `keyword`, `searchHistory`.`createdAt` AS `createdAt` FROM searchHistory ORDER BY createdAt DESC", 0)));
    }

    /**
     * Runs on the calling thread and returns rows oldest first. Unlike observeHistory, it must
     * release its own query, which the finally block does after closing the cursor.
     */
    @Override // data.local.dao.SearchHistoryStore
    public final ArrayList getHistoryList() {
        // createdAt is a text column, so ORDER BY compares strings and follows time order only as
        // far as the stored format sorts that way.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT `searchHistory`.`keyword` AS `keyword`, `searchHistory`.`createdAt` AS `createdAt` FROM searchHistory ORDER BY createdAt ASC", 0);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(acquire);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by positions 0 and 1, matching the keyword, createdAt order of
                // the SELECT above.
                String keyword = cursor.isNull(0) ? null : cursor.getString(0);
                String createdAt = cursor.isNull(1) ? null : cursor.getString(1);
                this.dateTimeConverter.getClass();
                arrayList.add(new SearchHistory(keyword, DateTimeConverter.parseForLocalDateTime(createdAt)));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override
    public final void delete(Object obj) {
        // Uses the same guard and rollback pattern as insert, with deleteAdapter running the
        // delete for the given entry.
        SearchHistory searchHistory = (SearchHistory) obj;
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(searchHistory);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
