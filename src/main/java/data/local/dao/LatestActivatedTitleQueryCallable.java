/*
 * Reads the first latestActivatedTitle row and rebuilds its timestamp. call takes column 0 as a
 * string and passes it to DateTimeConverter.toZonedDateTime, then wraps the result in a
 * LatestActivatedTitle. An empty table gives null. The statement is released only in finalize so
 * the observable can rerun it.
 */
package data.local.dao;

import android.database.Cursor;

import datetime.DateTimeConverter;

import com.vellenor.data.local.entity.LatestActivatedTitle;

import java.time.ZonedDateTime;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestActivatedTitleQueryCallable implements Callable<LatestActivatedTitle> {
  public final androidx.room.RoomSQLiteQuery __statement;

  public LatestActivatedTitleQueryCallable(LatestActivatedTitleDaoImpl parent,
      androidx.room.RoomSQLiteQuery __statement) {
    this.dao = parent;
    this.__statement = __statement;
  }

  @Override
  public LatestActivatedTitle call() {
    LatestActivatedTitle _result;
    final Cursor _cursor = dao.database.query(__statement);
    try {
      if(_cursor.moveToFirst()) {
        final ZonedDateTime _tmpLatestEpisodeActivatedAt;
        final String _tmp;
        // A stored NULL is passed on as a Java null, so the converter decides what a missing
        // timestamp becomes.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        dao.dateConverter.getClass();
        _tmpLatestEpisodeActivatedAt = DateTimeConverter.toZonedDateTime(_tmp);
        _result = new LatestActivatedTitle(_tmpLatestEpisodeActivatedAt);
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

  public final LatestActivatedTitleDaoImpl dao;
}
