/*
 * Reads the first row of the latestVersion query and maps it into a LatestVersion, or returns null
 * when the table is empty. Columns are read by position in the order the DAO's SELECT aliases
 * them: id, os, versionNumber, forced, current, displayPopup.
 */
package data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.entity.LatestVersion;

import java.util.concurrent.Callable;

public final class LatestVersionQuery implements Callable<LatestVersion> {
   public final RoomSQLiteQuery statement;
   public final LatestVersionDao dao;

   public LatestVersionQuery(LatestVersionDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final LatestVersion call() {
      RoomDatabase database = this.dao.database;
      RoomSQLiteQuery statement = this.statement;
      Cursor cursor = database.query(statement);

      LatestVersion result;
      try {
         // Only the first row is used; any further rows are ignored.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            String os;
            if (cursor.isNull(1)) {
               os = null;
            } else {
               os = cursor.getString(1);
            }

            String versionNumber;
            if (cursor.isNull(2)) {
               versionNumber = null;
            } else {
               versionNumber = cursor.getString(2);
            }

            boolean forced;
            // SQLite has no boolean type, so flags are stored as integers and any non-zero value
            // reads as true; for example 2 becomes true and 0 becomes false.
            if (cursor.getInt(3) != 0) {
               forced = true;
            } else {
               forced = false;
            }

            boolean current;
            if (cursor.getInt(4) != 0) {
               current = true;
            } else {
               current = false;
            }

            boolean displayPopup;
            if (cursor.getInt(5) != 0) {
               displayPopup = true;
            } else {
               displayPopup = false;
            }

            LatestVersion version = new LatestVersion(id, os, versionNumber, forced, current, displayPopup);
            // Returning from inside try still runs the finally block, so the cursor is closed on
            // this path too.
            return version;
         }

         // No row means no stored version.
         result = null;
      } finally {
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
