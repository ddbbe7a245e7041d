/*
 * Runs a prepared query and returns the first row as a PickTitle, or null if no row matches.
 * Columns are found by name rather than position, so the query's column order does not matter. A
 * missing titleId or pick column throws before any row is read.
 */
package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.entity.PickTitle;

import java.util.concurrent.Callable;

public final class PickTitleQueryCallable
implements Callable {
    public final PickTitleDaoImpl pickTitleDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public PickTitleQueryCallable(PickTitleDaoImpl pickTitleDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.pickTitleDao = pickTitleDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = this.pickTitleDao.database.query(this.statement);
        try {
            int titleIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "titleId");
            int pickIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pick");
            PickTitle pickTitle;
            if (cursor.moveToFirst()) {
                long titleId = cursor.getLong(titleIdIndex);
                // pick is stored as an integer: any non-zero value, such as 1, reads as true, and
                // 0 reads as false.
                boolean pick = cursor.getInt(pickIndex) != 0;
                pickTitle = new PickTitle(titleId, pick);
            } else {
                pickTitle = null;
            }
            return pickTitle;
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
