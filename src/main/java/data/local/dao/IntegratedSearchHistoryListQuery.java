/*
 * Maps each row of a Room query into an IntegratedSearchHistory, reading the name and the creation
 * time and converting the stored text back into a LocalDateTime. The database and the date
 * converter come from the owning DAO. The statement stays acquired until finalization, so call may
 * run more than once.
 */
package data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.entity.IntegratedSearchHistory;
import datetime.DateTimeConverter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IntegratedSearchHistoryListQuery implements Callable<List<IntegratedSearchHistory>> {
   public final RoomSQLiteQuery statement;
   public final IntegratedSearchHistoryDaoImpl dao;

   public IntegratedSearchHistoryListQuery(IntegratedSearchHistoryDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final List<IntegratedSearchHistory> call() {
      IntegratedSearchHistoryDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      RoomSQLiteQuery statement = this.statement;
      Cursor cursor = database.query(statement);

      List<IntegratedSearchHistory> result;
      try {
         ArrayList<IntegratedSearchHistory> histories = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String name;
            // Columns are read by position, not by name: the query must select name first and the
            // createdAt text second, or values land in the wrong fields.
            if (cursor.isNull(0)) {
               name = null;
            } else {
               name = cursor.getString(0);
            }

            String createdAtText;
            if (cursor.isNull(1)) {
               createdAtText = null;
            } else {
               createdAtText = cursor.getString(1);
            }

            // Null check on the converter.
            dao.dateConverter.getClass();
            // A NULL createdAt column is passed on to the converter as null.
            LocalDateTime createdAt = DateTimeConverter.toLocalDateTime(createdAtText);
            histories.add(new IntegratedSearchHistory(name, createdAt));
         }

         result = histories;
      } finally {
         // Closing in finally frees the cursor even when conversion throws partway through the
         // rows.
         cursor.close();
      }

      return result;
   }

   // Releases the query when this callable is finalized.
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
