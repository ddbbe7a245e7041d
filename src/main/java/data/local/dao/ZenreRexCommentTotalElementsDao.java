/*
 * Exposes the zenreRexCommentTotalElements lookup as an RxJava Observable that re-queries whenever
 * that table changes. It hands a bound statement to ZenreRexCommentTotalElementsQuery, which maps
 * the row.
 */
package data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only access to zenreRexCommentTotalElements, looked up by postId.
 */
public final class ZenreRexCommentTotalElementsDao extends IdLookupStore {
   public final RoomDatabase database;

   public ZenreRexCommentTotalElementsDao(VellenorRoomDatabase database) {
      this.database = database;
      // The flags are created but not kept.
      new AtomicBoolean(false);
      new AtomicBoolean(false);
   }

   @Override
   public final Observable fetchById(long postId) {
      // One placeholder, filled with postId; the query object keeps the statement and releases it
      // when it is finalized.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM zenreRexCommentTotalElements WHERE postId = ?", 1);
      statement.bindLong(1, postId);
      String[] tables = new String[]{"zenreRexCommentTotalElements"};
      ZenreRexCommentTotalElementsQuery query = new ZenreRexCommentTotalElementsQuery(this, statement);
      // false means each re-run of the query is not wrapped in a transaction.
      return RxRoom.createObservable(this.database, false, tables, query);
   }
}
