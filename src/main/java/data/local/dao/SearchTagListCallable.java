/*
 * Turns the rows of a type-filtered searchTag query into a list of SearchTag, in the order the
 * query returns them. call looks up the four column indexes by name. For each row it reads type,
 * tag and realId as nullable strings and listOrder as an int. The cursor is closed in finally, and
 * the statement stays bound for reruns of the observable until finalize releases it.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.SearchTag;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTagListCallable implements Callable<List<SearchTag>> {
  public final androidx.room.RoomSQLiteQuery __statement;

  public SearchTagListCallable(SearchTagDaoImpl parent, androidx.room.RoomSQLiteQuery __statement) {
    this.dao = parent;
    this.__statement = __statement;
  }

  @Override
  public List<SearchTag> call() {
    List<SearchTag> _result;
    final Cursor _cursor = dao.database.query(__statement);
    try {
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfListOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "listOrder");
      final int _cursorIndexOfRealId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "realId");
      // A type with no rows yields an empty list, never null.
      _result = new ArrayList<SearchTag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchTag _item;
        final String _tmpType;
        // Each text column is tested for NULL first, so a stored NULL becomes a null field on the
        // SearchTag.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final int _tmpListOrder;
        _tmpListOrder = _cursor.getInt(_cursorIndexOfListOrder);
        final String _tmpRealId;
        if (_cursor.isNull(_cursorIndexOfRealId)) {
          _tmpRealId = null;
        } else {
          _tmpRealId = _cursor.getString(_cursorIndexOfRealId);
        }
        _item = new SearchTag(_tmpType,_tmpTag,_tmpListOrder,_tmpRealId);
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

  public final SearchTagDaoImpl dao;
}
