package data.local.dao;

import app.converter.BannerPayloadConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Banner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Banner persistence. In every write below, l() runs only if the body finishes without throwing,
 * and i() always runs in finally.
 */
public final class BannerDaoImpl extends BannerStore {

   public final androidx.room.RoomDatabase database;
   public final BannerInsertAdapter insertionAdapter;
   public final BannerDeleteQuery updateStatement;
   public final BannerPayloadConverter converters = new BannerPayloadConverter();

   public BannerDaoImpl(VellenorRoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new BannerInsertAdapter(this, database);
      new AtomicBoolean(false);
      this.updateStatement = new BannerDeleteQuery(database);
   }

   @Override
   public final void insertBanners(List<? extends Banner> entities) {
      androidx.room.RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         this.insertionAdapter.insert(entities);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public final void clearByKey(long contentId, String eventType) {
      androidx.room.RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      // The delete statement is shared across calls. It is handed back with c() in finally, even
      // when execution throws.
      androidx.room.SharedSQLiteStatement sharedStatement = this.updateStatement;
      androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
      // Binding order follows the placeholders: eventType is parameter 1 and contentId is
      // parameter 2.
      statement.bindString(1, eventType);
      statement.bindLong(2, contentId);
      database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         sharedStatement.release(statement);
      }
   }

   // Runs the base implementation inside one transaction.
   @Override
   public final void saveEntityList(long entityId, String type, List banners) {
      androidx.room.RoomDatabase database = this.database;
      database.beginTransaction();
      try {
         super.saveEntityList(entityId, type, banners);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public final io.reactivex.rxjava3.core.Observable observeByKey(long contentId, String eventType) {
      // Parameters are bound eventType first, then contentId, to match the order of the
      // placeholders in the SQL.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM banner WHERE eventType = ? AND contentId = ?", 2);
      _statement.bindString(1, eventType);
      _statement.bindLong(2, contentId);
      String[] tableNames = new String[]{"banner"};

      return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, tableNames, new BannerListQuery(this, _statement));
   }
}
