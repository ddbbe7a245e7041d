/*
 * Runs a Room query for banners and maps every cursor row into a Banner, turning the payload
 * column back into an object through BannerPayloadConverter. The owning BannerDaoImpl supplies
 * both the database and the converter instance. The statement stays acquired until this callable
 * is finalized, so call can be run more than once.
 */
package data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.converter.BannerPayloadConverter;
import com.vellenor.data.local.entity.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class BannerListQuery implements Callable<List<Banner>> {
   public final RoomSQLiteQuery statement;
   public final BannerDaoImpl dao;

   public BannerListQuery(BannerDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final List<Banner> call() throws JSONException {
      BannerDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      RoomSQLiteQuery statement = this.statement;
      Cursor cursor = database.query(statement);

      List<Banner> result;
      try {
         // Columns are located by name, so the SELECT may return them in any order, but a missing
         // column throws before any row is read.
         int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
         int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
         int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
         int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         // Sized from the row count; an empty result gives an empty list, never null.
         ArrayList<Banner> banners = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            boolean imageUrlNull = cursor.isNull(imageUrlIndex);
            // description starts null for each row and is overwritten only when its column is
            // non-null, which gives the same null handling as the explicit branches.
            String description = null;
            String imageUrl;
            if (imageUrlNull) {
               imageUrl = null;
            } else {
               imageUrl = cursor.getString(imageUrlIndex);
            }

            String eventType;
            if (cursor.isNull(eventTypeIndex)) {
               eventType = null;
            } else {
               eventType = cursor.getString(eventTypeIndex);
            }

            String payloadJson;
            if (cursor.isNull(payloadIndex)) {
               payloadJson = null;
            } else {
               payloadJson = cursor.getString(payloadIndex);
            }

            // Null check on the converter.
            dao.converters.getClass();
            // A NULL payload column reaches toPayload as null.
            Banner.BannerPayload payload = BannerPayloadConverter.toPayload(payloadJson);
            long contentId = cursor.getLong(contentIdIndex);
            long id = cursor.getLong(idIndex);
            if (!cursor.isNull(descriptionIndex)) {
               description = cursor.getString(descriptionIndex);
            }

            banners.add(new Banner(imageUrl, eventType, payload, contentId, id, description));
         }

         result = banners;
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
