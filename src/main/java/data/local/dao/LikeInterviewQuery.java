/*
 * Reads the first likeInterview row returned by the bound query and maps it to a LikeInterview
 * entity, or returns null when there is none. The query stays bound for repeated Observable runs
 * and is released in finalize.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.LikeInterview;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class LikeInterviewQuery implements Callable {
    public final LikeInterviewDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LikeInterviewQuery(LikeInterviewDaoImpl likeInterviewDaoImpl, RoomSQLiteQuery query) {
        this.dao = likeInterviewDaoImpl;
        this.statement = query;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        LikeInterview likeInterview = null;
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            int interviewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interviewId");
            int likeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "like");
            // Only the first row counts; any further rows for the same interview id are ignored.
            if (cursor.moveToFirst()) {
                // The like column is an integer; for example 0 maps to false and 1 to true.
                likeInterview = new LikeInterview(cursor.getLong(interviewIdIndex), cursor.getInt(likeIndex) != 0);
            }
            return likeInterview;
        } finally {
            cursor.close();
        }
    }
}
