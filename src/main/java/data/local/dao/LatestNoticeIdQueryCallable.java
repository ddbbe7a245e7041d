/*
 * Runs a prepared query and maps at most one row to a LatestNoticeId, returning null when the
 * result is empty; any extra rows are ignored. The cursor is closed in every case, and the pooled
 * query is released when the callable is finalized.
 */
package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.entity.LatestNoticeId;

import java.util.concurrent.Callable;

public final class LatestNoticeIdQueryCallable
implements Callable {
    public final LatestNoticeIdDaoImpl latestNoticeIdDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public LatestNoticeIdQueryCallable(LatestNoticeIdDaoImpl latestNoticeIdDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.latestNoticeIdDao = latestNoticeIdDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = this.latestNoticeIdDao.database.query(this.statement);
        try {
            LatestNoticeId latestNoticeId;
            if (cursor.moveToFirst()) {
                // Only column 0 of the first row is read, as a long id.
                long id = cursor.getLong(0);
                latestNoticeId = new LatestNoticeId(id);
            } else {
                latestNoticeId = null;
            }
            return latestNoticeId;
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
