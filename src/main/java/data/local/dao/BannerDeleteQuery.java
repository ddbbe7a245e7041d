/*
 * Holds a reusable banner delete statement that removes rows matching both an event type and a
 * content id, bound in that order.
 */
package data.local.dao;

import androidx.room.SharedSQLiteStatement;
import com.vellenor.data.local.VellenorRoomDatabase;

public final class BannerDeleteQuery extends SharedSQLiteStatement {
   public BannerDeleteQuery(VellenorRoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM banner WHERE eventType = ? AND contentId = ?";
   }
}
