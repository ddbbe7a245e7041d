package data.local.dao;

import android.database.Cursor;

import app.time.DateTimeConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.IntegratedSearchHistory;

import java.time.LocalDateTime;
import java.util.ArrayList;

/**
 * Stores integrated search keywords. createdAt is read back as text and parsed by dateConverter.
 */
public final class IntegratedSearchHistoryDaoImpl extends IntegratedSearchHistoryStore {

   public final p4.x_2 database;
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
      p4.x_2 database = this.database;
      database.b();
      database.c();
      try {
         this.insertionAdapter.g(history);
         database.l();
      } finally {
         database.i();
      }
   }

   // Runs the base implementation inside one transaction.
   @Override
   public final void saveHistory(IntegratedSearchHistory keyword) {
      p4.x_2 database = this.database;
      database.c();
      try {
         super.saveHistory(keyword);
         database.l();
      } finally {
         database.i();
      }
   }

   @Override
   public final void clearHistory() {
      p4.x_2 database = this.database;
      database.b();
      p4.b0_2 sharedStatement = this.clearStatement;
      v4.e_2 statement = sharedStatement.a();
      database.c();
      try {
         // l() is reached only if the delete ran without throwing. i() and the return of the
         // shared statement always run.
         statement.A();
         database.l();
      } finally {
         database.i();
         sharedStatement.c(statement);
      }
   }

   @Override
   public final ru.o_2 observeHistory() {
      // Newest first. getHistoryList below reads the same two columns oldest first.
      final p4.z_2 _statement = p4.z_2.a(0, "SELECT `integratedSearchHistory`.`name` AS `name`, `integratedSearchHistory`.`createdAt` AS `createdAt` FROM integratedSearchHistory ORDER BY createdAt DESC");
      String[] tableNames = new String[]{"integratedSearchHistory"};

      return r4.d_2.a(this.database, tableNames, new IntegratedSearchHistoryListQuery(this, _statement));
   }

   @Override
   public final ArrayList getHistoryList() {
      // Ascending createdAt, so index 0 of the result is the oldest entry. An empty table yields
      // an empty list.
      final p4.z_2 _statement = p4.z_2.a(0, "SELECT `integratedSearchHistory`.`name` AS `name`, `integratedSearchHistory`.`createdAt` AS `createdAt` FROM integratedSearchHistory ORDER BY createdAt ASC");
      p4.x_2 database = this.database;
      database.b();
      Cursor _cursor = database.k(_statement);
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
      p4.x_2 database = this.database;
      database.b();
      database.c();
      try {
         this.deleteAdapter.e(history);
         database.l();
      } finally {
         database.i();
      }
   }
}
