package data.local.dao;

import android.database.Cursor;

import java.time.LocalDateTime;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.entity.RecentReadEpisode;
import androidx.room.util.CursorUtil;

/**
 * Reads at most one row from statement and maps it to a RecentReadEpisode, or returns null when
 * the query yields none.
 */
public final class RecentReadEpisodeQuery implements Callable<RecentReadEpisode> {
  public final RoomSQLiteQuery statement;

  public final RecentReadEpisodeDaoImpl recentReadEpisodeDaoImpl;

  public RecentReadEpisodeQuery(RecentReadEpisodeDaoImpl recentReadEpisodeDaoImpl,
      RoomSQLiteQuery statement) {
    this.recentReadEpisodeDaoImpl = recentReadEpisodeDaoImpl;
    this.statement = statement;
  }

  @Override
  public RecentReadEpisode call() throws Exception {
      final Cursor _cursor = recentReadEpisodeDaoImpl.database.query(statement);
      // The cursor is closed in finally, so it is released even when a read or the constructor
      // throws.
      try {
        // Column indexes are resolved once by name, before any row is read.
        final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
        final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
        final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
        final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
        final int _cursorIndexOfTitleThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleThumbnailImageUrl");
        final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
        final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
        final int _cursorIndexOfScrollDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollDirection");
        final RecentReadEpisode _result;
        // Only the first row is used; any further rows are ignored.
        if (_cursor.moveToFirst()) {
          final long _tmpTitleId;
          _tmpTitleId = _cursor.getLong(_cursorIndexOfTitleId);
          final long _tmpEpisodeId;
          _tmpEpisodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
          final long _tmpEpisodeNumber;
          _tmpEpisodeNumber = _cursor.getLong(_cursorIndexOfEpisodeNumber);
          final String _tmpName;
          // Text columns keep a NULL as null instead of reading it as a string.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpThumbnailImageUrl;
          if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
            _tmpThumbnailImageUrl = null;
          } else {
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
          }
          final String _tmpTitleName;
          if (_cursor.isNull(_cursorIndexOfTitleName)) {
            _tmpTitleName = null;
          } else {
            _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
          }
          final String _tmpTitleThumbnailImageUrl;
          if (_cursor.isNull(_cursorIndexOfTitleThumbnailImageUrl)) {
            _tmpTitleThumbnailImageUrl = null;
          } else {
            _tmpTitleThumbnailImageUrl = _cursor.getString(_cursorIndexOfTitleThumbnailImageUrl);
          }
          final String _tmpCreatorName;
          if (_cursor.isNull(_cursorIndexOfCreatorName)) {
            _tmpCreatorName = null;
          } else {
            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
          }
          // A null readDate string is still passed through converters.f.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfReadDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfReadDate);
          }
          final LocalDateTime _tmpReadDate = recentReadEpisodeDaoImpl.converters.f(_tmp);
          final boolean _tmpDeleted;
          final int _tmp_1;
          // deleted is stored as an integer, and any nonzero value reads as true.
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_1 != 0;
          final String _tmpScrollDirection;
          if (_cursor.isNull(_cursorIndexOfScrollDirection)) {
            _tmpScrollDirection = null;
          } else {
            _tmpScrollDirection = _cursor.getString(_cursorIndexOfScrollDirection);
          }
          // Arguments are positional and must follow the constructor's parameter order.
          _result = new RecentReadEpisode(_tmpTitleId,_tmpEpisodeId,_tmpEpisodeNumber,_tmpName,_tmpThumbnailImageUrl,_tmpTitleName,_tmpTitleThumbnailImageUrl,_tmpCreatorName,_tmpReadDate,_tmpDeleted,_tmpScrollDirection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

  @Override
  public void finalize() {
    statement.release();
  }
}
