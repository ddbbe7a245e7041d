package data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.converter.RecommendedTitleListConverter;
import app.converter.TrackingLogMapConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RecommendedTitle;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-backed recommendedTitle store. Its converters are read by the insert adapter and by the
 * query.
 */
public final class RecommendedTitleDao extends KeyedFetchStore {
   public final RecommendedTitleListConverter listConverter;
   public final TrackingLogMapConverter mapConverter;
   public final RoomDatabase database;
   public final RecommendedTitleInsertAdapter insertAdapter;

   public RecommendedTitleDao(VellenorRoomDatabase database) {
      this.database = database;
      // The adapter reads listConverter and mapConverter through this dao before they are
      // assigned. It uses them only at bind time, after construction has finished.
      this.insertAdapter = new RecommendedTitleInsertAdapter(this, database);
      // The flag is created but not kept.
      new AtomicBoolean(false);
      this.listConverter = new RecommendedTitleListConverter();
      this.mapConverter = new TrackingLogMapConverter();
   }

   @Override
   public final Observable fetchById(long id) {
      // Binds a single id. The query maps only the first matching row.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM recommendedTitle WHERE id = ?");
      statement.bindLong(1, id);
      String[] tables = new String[]{"recommendedTitle"};
      RecommendedTitleQuery query = new RecommendedTitleQuery(this, statement);
      return RxRoom.createObservable(this.database, false, tables, query);
   }

   @Override
   public final void insert(RecommendedTitle title) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         // Wrapped in a transaction so the replace is all-or-nothing.
         this.insertAdapter.insert(title);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }
}
