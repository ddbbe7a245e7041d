package data.local.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.BadgeListConverter;
import com.vellenor.data.local.VellenorRoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-backed store for pickTitleDetail that only implements clearing.
 */
public final class PickTitleDetailDao extends PickTitleDetailStore {
   public final RoomDatabase database;
   public final PickTitleDetailDeleteAllQuery deleteAllStatement;

   public PickTitleDetailDao(VellenorRoomDatabase database) {
      // The converter and flags are created but not kept.
      new BadgeListConverter();
      this.database = database;
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteAllStatement = new PickTitleDetailDeleteAllQuery(database);
   }

   @Override
   public final void clearData() {
      RoomDatabase database = this.database;
      // Room fails here if a suspending transaction is in progress.
      database.assertNotSuspendingTransaction();
      PickTitleDetailDeleteAllQuery deleteAll = this.deleteAllStatement;
      SupportSQLiteStatement statement = deleteAll.acquire();
      database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         // The statement goes back to the shared pool only after the transaction ends, whether or
         // not the delete succeeded.
         deleteAll.release(statement);
      }

   }
}
