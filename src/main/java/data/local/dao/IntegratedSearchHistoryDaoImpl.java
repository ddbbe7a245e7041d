package data.local.dao;

import android.database.Cursor;

import datetime.DateTimeConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.IntegratedSearchHistory;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * Stores integrated search keywords. createdAt is read back as text and parsed by dateConverter.
 */
public final class IntegratedSearchHistoryDaoImpl extends IntegratedSearchHistoryStore {

   public final androidx.room.RoomDatabase database;
   public final IntegratedSearchHistoryInsertAdapter insertionAdapter;
   public final IntegratedSearchHistoryDeleteAdapter deleteAdapter;
   public final IntegratedSearchHistoryDeleteAllQuery clearStatement;
   public final DateTimeConverter dateConverter = new DateTimeConverter();

   public IntegratedSearchHistoryDaoImpl(VellenorRoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new IntegratedSearchHistoryInsertAdapter(this, database);
      this.deleteAdapter = new IntegratedSearchHistoryDeleteAdapter(database);
      this.clearStatement = new IntegratedSearchHistoryDeleteAllQuery(database);
   }

   @Override
   public final void insertHistory(Object entity) {
      IntegratedSearchHistory history = (IntegratedSearchHistory) entity;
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
   public final void saveHistory(IntegratedSearchHistory keyword) {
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
   public final void clearHistory() {
      androidx.room.RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      androidx.room.SharedSQLiteStatement sharedStatement = this.clearStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      database.beginTransaction();
      try {
         // l() is reached only if the delete ran without throwing. i() and the return of the
         // shared statement always run.
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         sharedStatement.release(statement);
      }
   }

   @Override
   public final io.reactivex.rxjava3.core.Observable observeHistory() {
      // Newest first. getHistoryList below reads the same two columns oldest first.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `integratedSearchHistory`.`name` AS `name`, `integratedSearchHistory`.`createdAt` AS `createdAt` FROM integratedSearchHistory ORDER BY createdAt DESC", 0);
      String[] tableNames = new String[]{"integratedSearchHistory"};

      return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, tableNames, new IntegratedSearchHistoryListQuery(this, _statement));
   }

   @Override
   public final ArrayList getHistoryList() {
      // Ascending createdAt, so index 0 of the result is the oldest entry. An empty table yields
      // an empty list.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `integratedSearchHistory`.`name` AS `name`, `integratedSearchHistory`.`createdAt` AS `createdAt` FROM integratedSearchHistory ORDER BY createdAt ASC", 0);
      androidx.room.RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      Cursor _cursor = database.query(_statement);
      try {
         // These fixed indexes hold only because the SELECT lists name, then createdAt. Reordering
         // the projection breaks them.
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

            // A null createdAt column reaches the converter as null. The result of that is decided
            // by parseLocalDateTime.
            LocalDateTime _tmpCreatedAt = this.dateConverter.parseLocalDateTime(_tmpValue);
            IntegratedSearchHistory _item = new IntegratedSearchHistory(_tmpName, _tmpCreatedAt);

            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final void deleteHistory(Object entity) {
      IntegratedSearchHistory history = (IntegratedSearchHistory) entity;
      androidx.room.RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         this.deleteAdapter.handle(history);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }
}
