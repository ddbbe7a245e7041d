/*
 * Binds a RecommendedTitle into an insert-or-replace on recommendedTitle. The id and the two texts
 * go in directly, while the title list and the tracking-log map are serialized to JSON with the
 * shared Gson instance. The list uses an explicit type token so its element type is kept. The map
 * falls back to an empty one, so column 5 always gets a JSON string.
 */
package data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.RecommendedTitleListConverter;
import app.converter.RecommendedTitleListType;
import app.gson.GsonProvider;
import com.google.gson.reflect.TypeToken;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RecommendedTitle;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class RecommendedTitleInsertAdapter extends EntityInsertionAdapter<RecommendedTitle> {
   public final RecommendedTitleDao dao;

   public RecommendedTitleInsertAdapter(RecommendedTitleDao dao, VellenorRoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `recommendedTitle` (`id`,`mainText`,`subText`,`titles`,`modelTrackingLog`) VALUES (?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, RecommendedTitle title) {
      statement.bindLong(1, title.getId());
      if (title.getMainText() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, title.getMainText());
      }

      if (title.getSubText() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, title.getSubText());
      }

      RecommendedTitleListConverter listConverter = this.dao.listConverter;
      List<RecommendedTitle.Title> titles = title.getTitles();
      // Null check on the converter.
      listConverter.getClass();
      // A null titles list throws here, before index 4 is bound.
      Intrinsics.checkNotNullParameter(titles, "value");
      // The token supplies the generic List type to Gson, since a List's element type is erased at
      // runtime.
      TypeToken<?> typeToken = new RecommendedTitleListType();
      String json = GsonProvider.gson.toJson(titles, typeToken.getType());
      Intrinsics.checkNotNullExpressionValue(json, "GsonProvider.gson.toJson(value, type)");
      statement.bindString(4, json);
      Map trackingLog = title.getModelTrackingLog();
      this.dao.mapConverter.getClass();
      // A null tracking log is stored as the JSON text {} rather than as NULL.
      if (trackingLog == null) {
         trackingLog = MapsKt.emptyMap();
      }

      json = GsonProvider.gson.toJson(trackingLog);
      Intrinsics.checkNotNullExpressionValue(json, "GsonProvider.gson.toJson\u2026 mapOf<String, String>())");
      statement.bindString(5, json);
   }
}
