/*
 * Loads every row returned by the DAO's titleId-filtered statement into a list of EpisodeProgress.
 * call runs the bound query on the DAO's database and finds the four column indexes by name. It
 * then walks the cursor from before the first row, building one entity per row. The same bound
 * statement is reused whenever the observable reruns, and it goes back to Room's pool only in
 * finalize.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.EpisodeProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeProgressByTitleCallable implements Callable<List<EpisodeProgress>> {
  public final androidx.room.RoomSQLiteQuery __statement;

  public EpisodeProgressByTitleCallable(EpisodeProgressDaoImpl parent, androidx.room.RoomSQLiteQuery __statement) {
    this.dao = parent;
    this.__statement = __statement;
  }

  @Override
  public List<EpisodeProgress> call() {
    List<EpisodeProgress> _result;
    final Cursor _cursor = dao.database.query(__statement);
    try {
      final int _cursorIndexOfEpisodeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfTitleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
      final int _cursorIndexOfReadingPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readingPosition");
      final int _cursorIndexOfTotalImagesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalImagesCount");
      // The list is presized to the row count. A title with no rows yields an empty list, not
      // null.
      _result = new ArrayList<EpisodeProgress>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once. Three matching
      // rows give a list of three, in cursor order.
      while(_cursor.moveToNext()) {
        final EpisodeProgress _item;
        final long _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
        final long _tmpTitleId;
        _tmpTitleId = _cursor.getLong(_cursorIndexOfTitleId);
        final int _tmpReadingPosition;
        _tmpReadingPosition = _cursor.getInt(_cursorIndexOfReadingPosition);
        final int _tmpTotalImagesCount;
        _tmpTotalImagesCount = _cursor.getInt(_cursorIndexOfTotalImagesCount);
        _item = new EpisodeProgress(_tmpEpisodeId,_tmpTitleId,_tmpReadingPosition,_tmpTotalImagesCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Release happens here rather than at the end of call because every rerun of the observable
    // needs the same bound statement.
    __statement.release();
  }

  public final EpisodeProgressDaoImpl dao;
}
