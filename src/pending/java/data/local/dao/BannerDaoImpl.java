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

   public final p4.x_2 database;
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
      p4.x_2 database = this.database;
      database.b();
      database.c();
      try {
         this.insertionAdapter.f(entities);
         database.l();
      } finally {
         database.i();
      }
   }

   @Override
   public final void clearByKey(long contentId, String eventType) {
      p4.x_2 database = this.database;
      database.b();
      // The delete statement is shared across calls. It is handed back with c() in finally, even
      // when execution throws.
      p4.b0_2 sharedStatement = this.updateStatement;
      v4.e_2 statement = sharedStatement.a();
      // Binding order follows the placeholders: eventType is parameter 1 and contentId is
      // parameter 2.
      statement.A0(1, eventType);
      statement.M0(2, contentId);
      database.c();
      try {
         statement.A();
         database.l();
      } finally {
         database.i();
         sharedStatement.c(statement);
      }
   }

   // Runs the base implementation inside one transaction.
   @Override
   public final void saveEntityList(long entityId, String type, List banners) {
      p4.x_2 database = this.database;
      database.c();
      try {
         super.saveEntityList(entityId, type, banners);
         database.l();
      } finally {
         database.i();
      }
   }

   @Override
   public final ru.o_2 observeByKey(long contentId, String eventType) {
      // Parameters are bound eventType first, then contentId, to match the order of the
      // placeholders in the SQL.
      final p4.z_2 _statement = p4.z_2.a(2, "SELECT * FROM banner WHERE eventType = ? AND contentId = ?");
      _statement.A0(1, eventType);
      _statement.M0(2, contentId);
      String[] tableNames = new String[]{"banner"};

      return r4.d_2.a(this.database, tableNames, new BannerListQuery(this, _statement));
   }
}
