/*
 * Holds a reusable parameterless statement that deletes every row of the pickTitleDetail table.
 */
package data.local.dao;

import androidx.room.SharedSQLiteStatement;
import com.vellenor.data.local.VellenorRoomDatabase;

public final class PickTitleDetailDeleteAllQuery extends SharedSQLiteStatement {
   public PickTitleDetailDeleteAllQuery(VellenorRoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM pickTitleDetail";
   }
}
