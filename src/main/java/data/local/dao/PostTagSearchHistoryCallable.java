/*
 * Maps the rows of a bound postTagSearchHistory query into a list of entries and converts each
 * createdAt text with the owning DAO's date converter. The statement is kept between calls, so the
 * same callable can run again for each emission of an observable query. It is released only when
 * the callable is finalized.
 */
package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.PostTagSearchHistory;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PostTagSearchHistoryCallable implements Callable {

    public final androidx.room.RoomSQLiteQuery statement;
    public final PostTagSearchHistoryDaoImpl owner;


    public PostTagSearchHistoryCallable(PostTagSearchHistoryDaoImpl owner, androidx.room.RoomSQLiteQuery statement) {

        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor _cursor = owner.database.query(statement);
        try {
            // These fixed positions assume the query selects name first and createdAt second, as
            // the DAO's observe query does.
            int _cursorIndexOfName = 0;
            int _cursorIndexOfCreatedAt = 1;

            // The list is sized to the row count, so an empty table produces an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfCreatedAt);
                }

                LocalDateTime _tmpCreatedAt = owner.dateConverter.parseLocalDateTime(_tmpValue);
                PostTagSearchHistory _item = new PostTagSearchHistory(_tmpName, _tmpCreatedAt);

                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed here; releasing the statement would break later runs of
            // this same callable.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
