package data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.IntegratedSearchHistory;

/**
 * Deletes the history row whose name matches this entity's name. No other field of the entity is
 * used.
 */
public final class IntegratedSearchHistoryDeleteAdapter extends EntityInsertionAdapter<IntegratedSearchHistory> {
   public IntegratedSearchHistoryDeleteAdapter(VellenorRoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `integratedSearchHistory` WHERE `name` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, IntegratedSearchHistory history) {
      // A null name binds NULL, and under SQL "=" that matches no row, so nothing is deleted.
      if (history.getName() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, history.getName());
      }

   }
}
