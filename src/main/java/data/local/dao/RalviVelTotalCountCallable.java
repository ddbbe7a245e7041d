/*
 * Reads a single count from the first row of its statement and wraps it in a RalviVelTotalCount.
 * When the query yields no rows, it returns null. The parent DAO supplies the database, and the
 * pooled statement is released in finalize.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.RalviVelTotalCount;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RalviVelTotalCountCallable implements Callable<RalviVelTotalCount> {
  public final androidx.room.RoomSQLiteQuery __statement;

  public RalviVelTotalCountCallable(RalviVelCountDao parent,
      androidx.room.RoomSQLiteQuery __statement) {
    this.dao = parent;
    this.__statement = __statement;
  }

  @Override
  public RalviVelTotalCount call() {
    RalviVelTotalCount _result;
    final Cursor _cursor = dao.database.query(__statement);
    try {
      if(_cursor.moveToFirst()) {
        final long _tmpCount;
        // Column 0 is read as a long, so a count above the int range is kept whole.
        _tmpCount = _cursor.getLong(0);
        _result = new RalviVelTotalCount(_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    __statement.release();
  }

  public final RalviVelCountDao dao;
}
