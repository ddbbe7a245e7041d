/*
 * Runs the DAO's id lookup and maps at most one row into a RecommendedTitle, or returns null when
 * nothing matches. Columns are found by name. The titles column is parsed back into a list with
 * Gson and a type token, and the tracking-log column goes through TrackingLogMapConverter.toMap.
 * The owning RecommendedTitleDao provides the database and both converters. The statement stays
 * acquired until finalization, so the observable built in the DAO can run call repeatedly.
 */
package data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.converter.RecommendedTitleListTypeCopy;
import app.converter.TrackingLogMapConverter;
import app.gson.GsonProvider;
import com.google.gson.reflect.TypeToken;
import com.vellenor.data.local.entity.RecommendedTitle;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RecommendedTitleQuery implements Callable<RecommendedTitle> {
   public final RoomSQLiteQuery statement;
   public final RecommendedTitleDao dao;

   public RecommendedTitleQuery(RecommendedTitleDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final RecommendedTitle call() {
      RecommendedTitleDao dao = this.dao;
      RoomDatabase database = dao.database;
      RoomSQLiteQuery statement = this.statement;
      Cursor cursor = database.query(statement);

      RecommendedTitle title;
      try {
         // Indexes are looked up before the cursor moves, so a missing column throws even when no
         // row matched.
         int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int mainText = CursorUtil.getColumnIndexOrThrow(cursor, "mainText");
         int subText = CursorUtil.getColumnIndexOrThrow(cursor, "subText");
         int titles = CursorUtil.getColumnIndexOrThrow(cursor, "titles");
         int modelTrackingLog = CursorUtil.getColumnIndexOrThrow(cursor, "modelTrackingLog");
         // Only the first row is mapped; any further rows are ignored.
         if (cursor.moveToFirst()) {
            long idValue = cursor.getLong(id);
            String mainText1;
            if (cursor.isNull(mainText)) {
               mainText1 = null;
            } else {
               mainText1 = cursor.getString(mainText);
            }

            String subText1;
            if (cursor.isNull(subText)) {
               subText1 = null;
            } else {
               subText1 = cursor.getString(subText);
            }

            String titlesJson;
            if (cursor.isNull(titles)) {
               titlesJson = null;
            } else {
               titlesJson = cursor.getString(titles);
            }

            // Null check on the converter.
            dao.listConverter.getClass();
            // A NULL titles column throws here; the insert adapter always binds a JSON string to
            // this column.
            Intrinsics.checkNotNullParameter(titlesJson, "value");
            // The token restores the list's element type, which Gson cannot learn from a raw List.
            TypeToken<?> typeToken = new RecommendedTitleListTypeCopy();
            Object parsed = GsonProvider.gson.fromJson(titlesJson, typeToken.getType());
            // This check also throws if the stored JSON is the literal null, since Gson then
            // returns null.
            Intrinsics.checkNotNullExpressionValue(parsed, "GsonProvider.gson.fromJson(value, type)");
            List titleList = (List<RecommendedTitle.Title>) parsed;
            String trackingLogJson = null;
            if (!cursor.isNull(modelTrackingLog)) {
               trackingLogJson = cursor.getString(modelTrackingLog);
            }

            dao.mapConverter.getClass();
            // Unlike titles, a NULL tracking-log column is passed to the converter as null rather
            // than rejected.
            Map trackingLog = TrackingLogMapConverter.toMap(trackingLogJson);
            title = new RecommendedTitle(idValue, mainText1, subText1, titleList, trackingLog);
         } else {
            // No matching id yields null.
            title = null;
         }
      } finally {
         cursor.close();
      }

      return title;
   }

   // Releases the query when this callable is finalized.
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
