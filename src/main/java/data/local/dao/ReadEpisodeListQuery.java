/*
 * Builds a list of ReadEpisode entities from every row the bound query returns, decoding read from
 * its integer column. The query is kept for repeated Observable runs and released when this object
 * is finalized.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.ReadEpisode;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class ReadEpisodeListQuery implements Callable {
    public final ReadEpisodeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ReadEpisodeListQuery(ReadEpisodeDaoImpl readEpisodeDaoImpl, RoomSQLiteQuery query) {
        this.dao = readEpisodeDaoImpl;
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
            int episodeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeId");
            int titleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleId");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            // Presized from the cursor's row count; with no rows an empty list is returned, never
            // null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor order is episodeId, titleId, read; 0 in the read column becomes
                // false and any nonzero value becomes true.
                list.add(new ReadEpisode(cursor.getLong(episodeIdIndex), cursor.getLong(titleIdIndex), cursor.getInt(readIndex) != 0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
