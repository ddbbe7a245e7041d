/*
 * Reads at most one EpisodeProgress row from the statement its DAO built and bound. call opens a
 * cursor on the DAO's database, finds the four columns by name, and maps the first row into an
 * EpisodeProgress. When no row matches, it returns null. RxRoom runs it again each time the
 * episodeProgress table changes, so the pooled query is kept for those reruns and goes back to the
 * pool only in finalize.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.EpisodeProgress;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeProgressByIdCallable implements Callable<EpisodeProgress> {
  public final androidx.room.RoomSQLiteQuery __statement;

  public EpisodeProgressByIdCallable(EpisodeProgressDaoImpl parent, androidx.room.RoomSQLiteQuery __statement) {
    this.dao = parent;
    this.__statement = __statement;
  }

  @Override
  public EpisodeProgress call() {
    EpisodeProgress _result;
    final Cursor _cursor = dao.database.query(__statement);
    try {
      // Columns are looked up by name because the query is SELECT *. A missing column throws
      // IllegalArgumentException instead of filling the wrong field.
      final int _cursorIndexOfEpisodeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfTitleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
      final int _cursorIndexOfReadingPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readingPosition");
      final int _cursorIndexOfTotalImagesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalImagesCount");
      if(_cursor.moveToFirst()) {
        final long _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
        final long _tmpTitleId;
        _tmpTitleId = _cursor.getLong(_cursorIndexOfTitleId);
        final int _tmpReadingPosition;
        _tmpReadingPosition = _cursor.getInt(_cursorIndexOfReadingPosition);
        final int _tmpTotalImagesCount;
        _tmpTotalImagesCount = _cursor.getInt(_cursorIndexOfTotalImagesCount);
        _result = new EpisodeProgress(_tmpEpisodeId,_tmpTitleId,_tmpReadingPosition,_tmpTotalImagesCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup throws.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    __statement.release();
  }

  public final EpisodeProgressDaoImpl dao;
}
