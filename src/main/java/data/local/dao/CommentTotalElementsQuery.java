/*
 * Reads at most one CommentTotalElements from a bound query, mapping the episodeId and
 * totalElements columns by name, and returns null when no row matches. RxRoom calls call() again
 * on each change to the table.
 */
package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.entity.CommentTotalElements;

import java.util.concurrent.Callable;

public final class CommentTotalElementsQuery implements Callable {
    public final CommentTotalElementsDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public CommentTotalElementsQuery(CommentTotalElementsDaoImpl dao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery);
        try {
            // Columns are looked up by name, so a result that lacks either column throws here
            // instead of reading a wrong index.
            int episodeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episodeId");
            int totalElementsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalElements");
            CommentTotalElements commentTotalElements = null;
            if (cursor.moveToFirst()) {
                commentTotalElements = new CommentTotalElements(cursor.getLong(episodeIdIndex), cursor.getInt(totalElementsIndex));
            }
            return commentTotalElements;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the pooled query to Room once this Callable is garbage collected. It cannot be
     * released after a single call, because the same statement runs again for every emission.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
