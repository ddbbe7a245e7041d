package data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only access to tagTalkcommentTotalElements, looked up by postId.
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
   public final Observable fetchByPostId(long postId) {
      // Takes one bind argument. The table spelling must match the tables list below.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM tagTalkcommentTotalElements WHERE postId = ?");
      statement.bindLong(1, postId);
      // These table names go to RoomStreams.observe together with the query that reads them.
      String[] tables = new String[]{"tagTalkcommentTotalElements"};
      ZenreRexCommentTotalElementsQuery query = new ZenreRexCommentTotalElementsQuery(this, statement);
      return RxRoom.createObservable(this.database, false, tables, query);
   }
}
