package data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestVersion;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-backed store for latestVersion: clear, observe, insert, and a save that runs inside one
 * transaction.
 */
public final class LatestVersionDao extends LatestVersionStore {
   public final RoomDatabase database;
   public final LatestVersionDeleteAllQuery deleteAllStatement;
   public final LatestVersionInsertAdapter insertAdapter;

   public LatestVersionDao(VellenorRoomDatabase database) {
      this.database = database;
      this.insertAdapter = new LatestVersionInsertAdapter(database);
      // The flag is created but not kept.
      new AtomicBoolean(false);
      this.deleteAllStatement = new LatestVersionDeleteAllQuery(database);
   }

   @Override
   public final void clearVersion() {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      LatestVersionDeleteAllQuery deleteAll = this.deleteAllStatement;
      SupportSQLiteStatement statement = deleteAll.acquire();
      database.beginTransaction();

      try {
         // Removes all rows. The shared statement is released only after endTransaction.
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         deleteAll.release(statement);
      }

   }

   @Override
   public final Observable observeVersion() {
      // Explicit aliases fix the column order that LatestVersionQuery reads by position. The query
      // takes no bind arguments.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(0, "SELECT `latestVersion`.`id` AS `id`, `latestVersion`.`os` AS `os`, `latestVersion`.`versionNumber` AS `versionNumber`, `latestVersion`.`forced` AS `forced`, `latestVersion`.`current` AS `current`, `latestVersion`.`displayPopup` AS `displayPopup` FROM latestVersion");
      String[] tables = new String[]{"latestVersion"};
      LatestVersionQuery query = new LatestVersionQuery(this, statement);
      return RxRoom.createObservable(this.database, false, tables, query);
   }

   // Runs the inherited save inside a transaction.
   @Override
   public final void saveVersion(LatestVersion version) {
      RoomDatabase database = this.database;
      database.beginTransaction();

      try {
         // Nested Room transactions join this outer one, so everything the inherited save writes
         // commits or rolls back together.
         super.saveVersion(version);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final void insert(LatestVersion version) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         // The insert runs in its own transaction, so a failure leaves the table unchanged.
         this.insertAdapter.insert(version);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }
}
