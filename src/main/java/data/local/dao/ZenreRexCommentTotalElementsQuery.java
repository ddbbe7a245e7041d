/*
 * Serves as the callable that the DAO's Observable runs. Each call queries through the DAO's
 * database and closes its cursor, while the bound statement stays acquired until finalization.
 */
package data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import com.vellenor.data.local.entity.ZenreRexCommentTotalElements;

import java.util.concurrent.Callable;

/**
 * Runs the bound postId lookup and maps at most one row into a ZenreRexCommentTotalElements.
 */
public final class ZenreRexCommentTotalElementsQuery implements Callable<ZenreRexCommentTotalElements> {
   public final RoomSQLiteQuery statement;
   public final ZenreRexCommentTotalElementsDao dao;

   public ZenreRexCommentTotalElementsQuery(ZenreRexCommentTotalElementsDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final ZenreRexCommentTotalElements call() {
      RoomDatabase database = this.dao.database;
      RoomSQLiteQuery statement = this.statement;
      Cursor cursor = database.query(statement);

      ZenreRexCommentTotalElements result;
      try {
         // Column indexes are resolved by name before the cursor moves, so a missing postId or
         // totalElements column throws even for an empty result.
         int postIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
         int totalElementsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalElements");
         if (cursor.moveToFirst()) {
            // Only the first matching row is used; postId is read as a long and totalElements as
            // an int.
            result = new ZenreRexCommentTotalElements(cursor.getLong(postIdIndex), cursor.getInt(totalElementsIndex));
         } else {
            // No matching post yields null.
            result = null;
         }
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
