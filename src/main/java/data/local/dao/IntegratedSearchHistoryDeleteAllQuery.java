/*
 * Holds a reusable statement that empties the integratedSearchHistory table; it takes no
 * parameters, so nothing is bound before it runs.
 */
package data.local.dao;

import androidx.room.SharedSQLiteStatement;
import com.vellenor.data.local.VellenorRoomDatabase;

public final class IntegratedSearchHistoryDeleteAllQuery extends SharedSQLiteStatement {
   public IntegratedSearchHistoryDeleteAllQuery(VellenorRoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM integratedSearchHistory";
   }
}
