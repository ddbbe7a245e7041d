/*
 * Maps every row of the whole-table episodeProgress query into a list of EpisodeProgress. call
 * runs the DAO's statement, reads columns by fixed position rather than by name, and closes the
 * cursor when done. The pooled statement is released in finalize so each observable rerun can
 * reuse it.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.EpisodeProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeProgressListCallable implements Callable<List<EpisodeProgress>> {
  public final androidx.room.RoomSQLiteQuery __statement;

  public EpisodeProgressListCallable(EpisodeProgressDaoImpl parent, androidx.room.RoomSQLiteQuery __statement) {
    this.dao = parent;
    this.__statement = __statement;
  }

  @Override
  public List<EpisodeProgress> call() {
    List<EpisodeProgress> _result;
    final Cursor _cursor = dao.database.query(__statement);
    try {
      _result = new ArrayList<EpisodeProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EpisodeProgress _item;
        final long _tmpEpisodeId;
        // Position 0 is episodeId because the SELECT names episodeId, titleId, readingPosition and
        // totalImagesCount in that order. Reordering that SQL would shift every field read here.
        _tmpEpisodeId = _cursor.getLong(0);
        final long _tmpTitleId;
        _tmpTitleId = _cursor.getLong(1);
        final int _tmpReadingPosition;
        _tmpReadingPosition = _cursor.getInt(2);
        final int _tmpTotalImagesCount;
        _tmpTotalImagesCount = _cursor.getInt(3);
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
    __statement.release();
  }

  public final EpisodeProgressDaoImpl dao;
}
