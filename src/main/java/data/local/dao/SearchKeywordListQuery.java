/*
 * Maps every row of the keyword query into a SearchKeyword entity, in the order the SQL's
 * listOrder sorting returns them. Columns are read by position, not by name.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.SearchKeyword;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class SearchKeywordListQuery implements Callable {
    public final SearchKeywordDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SearchKeywordListQuery(SearchKeywordDaoImpl searchKeywordDaoImpl, RoomSQLiteQuery query) {
        this.dao = searchKeywordDaoImpl;
        this.statement = query;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            // With no stored keywords the loop never runs and an empty list is returned.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Index 0 is keyword and index 1 is listOrder, matching the SELECT in
                // observeKeywords; reordering that SELECT would swap these values.
                list.add(new SearchKeyword(cursor.isNull(0) ? null : cursor.getString(0), cursor.getInt(1)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
