/*
 * Binds a Banner's six fields to an insert-or-replace statement on the banner table, writing the
 * payload as JSON text through the shared Gson instance. The converter is reached through the
 * owning DAO.
 */
package data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.BannerPayloadConverter;
import app.gson.GsonProvider;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Banner;
import kotlin.jvm.internal.Intrinsics;

public final class BannerInsertAdapter extends EntityInsertionAdapter<Banner> {
   public final BannerDaoImpl dao;

   public BannerInsertAdapter(BannerDaoImpl dao, VellenorRoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      // Placeholder order is imageUrl, eventType, payload, contentId, id, description; bind uses
      // indexes 1 to 6 in exactly this order, so reordering columns here needs matching changes
      // there.
      return "INSERT OR REPLACE INTO `banner` (`imageUrl`,`eventType`,`payload`,`contentId`,`id`,`description`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Banner banner) {
      if (banner.getImageUrl() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, banner.getImageUrl());
      }

      if (banner.getEventType() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, banner.getEventType());
      }

      BannerPayloadConverter converter = this.dao.converters;
      Banner.BannerPayload payload = banner.getPayload();
      // Null check on the converter.
      converter.getClass();
      // The payload must be non-null; a null payload throws here before index 3 is bound.
      Intrinsics.checkNotNullParameter(payload, "value");
      String json = GsonProvider.gson.toJson(payload);
      Intrinsics.checkNotNullExpressionValue(json, "GsonProvider.gson.toJson(value)");
      statement.bindString(3, json);
      // contentId and id are bound as longs with no NULL branch.
      statement.bindLong(4, banner.getContentId());
      statement.bindLong(5, banner.getId());
      if (banner.getDescription() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, banner.getDescription());
      }

   }
}
