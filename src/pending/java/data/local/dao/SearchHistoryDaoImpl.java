package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchHistory;
import datetime.DateTimeConverter;

import java.util.ArrayList;

/**
 * Stores search keywords with creation times; reads come back newest first when observed and
 * oldest first from getHistoryList.
 */
public final class SearchHistoryDaoImpl extends SearchHistoryStore {
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final p4.x_2 database;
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
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.g(searchHistory);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }

    @Override // data.local.dao.SearchHistoryStore
    public final void saveHistory(SearchHistory searchHistory) {
        p4.x_2 roomDatabase = this.database;
        // The superclass save runs within this c()/l()/i() bracket, so its steps share one
        // bracket.
        roomDatabase.c();
        try {
            super.saveHistory(searchHistory);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }

    @Override // data.local.dao.SearchHistoryStore
    public final void clearHistory() {
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        SearchHistoryDeleteAllStatement searchHistoryDeleteAllStatement = this.deleteAllStatement;
        // Taken before c() and handed back in finally after i(), so the statement is returned even
        // if A() throws.
        v4.e_2 acquire = searchHistoryDeleteAllStatement.a();
        roomDatabase.c();
        try {
            acquire.A();
            roomDatabase.l();
        } finally {
            roomDatabase.i();
            searchHistoryDeleteAllStatement.c(acquire);
        }
    }

    @Override // data.local.dao.SearchHistoryStore
    public final ru.o_2 observeHistory() {
        // Observed history is ordered newest first (DESC), the reverse of getHistoryList.
        return r4.d_2.a(this.database, new String[]{"searchHistory"}, new SearchHistoryListQuery(this, p4.z_2.a(0, "SELECT `searchHistory`.`keyword` AS `keyword`, `searchHistory`.`createdAt` AS `createdAt` FROM searchHistory ORDER BY createdAt DESC")));
    }

    @Override // data.local.dao.SearchHistoryStore
    public final ArrayList getHistoryList() {
        // Oldest entries come first here (ASC), opposite to observeHistory.
        p4.z_2 acquire = p4.z_2.a(0, "SELECT `searchHistory`.`keyword` AS `keyword`, `searchHistory`.`createdAt` AS `createdAt` FROM searchHistory ORDER BY createdAt ASC");
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        // The query runs inline on the calling thread, so this method closes the cursor and
        // releases the query itself in finally.
        Cursor cursor = roomDatabase.k(acquire);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Columns are read by position, 0 keyword and 1 createdAt, matching the SELECT
            // aliases; a NULL createdAt is passed to the parser as null.
            while (cursor.moveToNext()) {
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
        SearchHistory searchHistory = (SearchHistory) obj;
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.deleteAdapter.e(searchHistory);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }
}
