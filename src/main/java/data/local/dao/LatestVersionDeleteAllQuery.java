/*
 * Holds a reusable parameterless statement that removes every row from the latestVersion table.
 */
package data.local.dao;

import androidx.room.SharedSQLiteStatement;
import com.vellenor.data.local.VellenorRoomDatabase;

public final class LatestVersionDeleteAllQuery extends SharedSQLiteStatement {
   public LatestVersionDeleteAllQuery(VellenorRoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM latestVersion";
   }
}
