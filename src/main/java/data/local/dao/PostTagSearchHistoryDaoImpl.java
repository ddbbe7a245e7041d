package data.local.dao;

import android.database.Cursor;

import datetime.DateTimeConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PostTagSearchHistory;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Post tag search history store. In every write, l() runs only if the body succeeds, and i()
 * always runs in finally.
 */
public final class PostTagSearchHistoryDaoImpl extends PostTagSearchHistoryStore {

    public final androidx.room.RoomDatabase database;
    public final PostTagSearchHistoryInsertAdapter insertionAdapter;
    public final PostTagSearchHistoryDeleteAdapter deleteAdapter;
    public final DateTimeConverter dateConverter = new DateTimeConverter();


    public PostTagSearchHistoryDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PostTagSearchHistoryInsertAdapter(this, database);
        this.deleteAdapter = new PostTagSearchHistoryDeleteAdapter(database);
        new AtomicBoolean(false);

    }

    @Override
    public final void insertHistory(Object entity) {
        PostTagSearchHistory history = (PostTagSearchHistory) entity;
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(history);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the base implementation inside one transaction.
    @Override
    public final void saveHistory(PostTagSearchHistory keyword) {
        androidx.room.RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            super.saveHistory(keyword);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final io.reactivex.rxjava3.core.Observable observeHistory() {
        // Newest first for observers. getHistoryList returns oldest first.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `postTagSearchHistory`.`name` AS `name`, `postTagSearchHistory`.`createdAt` AS `createdAt` FROM postTagSearchHistory ORDER BY createdAt DESC", 0);
        String[] tableNames = new String[]{"postTagSearchHistory"};

        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, tableNames, new PostTagSearchHistoryCallable(this, _statement));
    }

    @Override
    public final ArrayList getHistoryList() {
        // Ascending createdAt, so the first element is the oldest entry. An empty table gives an
        // empty list.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `postTagSearchHistory`.`name` AS `name`, `postTagSearchHistory`.`createdAt` AS `createdAt` FROM postTagSearchHistory ORDER BY createdAt ASC", 0);
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor _cursor = database.query(_statement);
        try {
            // These fixed indexes rely on the projection listing name before createdAt.
            int _cursorIndexOfName = 0;
            int _cursorIndexOfCreatedAt = 1;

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

                // A null createdAt column reaches parseLocalDateTime as null. How that is mapped
                // is up to the converter.
                LocalDateTime _tmpCreatedAt = dateConverter.parseLocalDateTime(_tmpValue);
                PostTagSearchHistory _item = new PostTagSearchHistory(_tmpName, _tmpCreatedAt);

                _result.add(_item);
            }
            return _result;
        } finally {
            // Unlike the observed query, this statement is used once and released here together
            // with the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void deleteHistory(Object entity) {
        PostTagSearchHistory keyword = (PostTagSearchHistory) entity;
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An entity with a null name binds NULL in the adapter's "name = ?" and removes no
            // row.
            this.deleteAdapter.handle(keyword);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
