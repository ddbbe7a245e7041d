package data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.StringListType;
import app.converter.StringListParser;
import app.converter.TitleTypeConverter;
import app.gson.GsonProvider;
import com.google.gson.reflect.TypeToken;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Creator;
import com.vellenor.data.local.entity.Title;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Writes titles with INSERT OR REPLACE across 22 columns. Nested objects and lists are stored as
 * JSON text.
 */
public final class TitleInsertAdapter extends EntityInsertionAdapter<Title> {
   public final TitleDaoImpl dao;

   public TitleInsertAdapter(TitleDaoImpl dao, VellenorRoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      // The column list and bind indexes 1 to 22 must stay in the same order. A new column needs
      // its own placeholder and index.
      return "INSERT OR REPLACE INTO `title` (`id`,`type`,`name`,`description`,`shortDescription`,`notice`,`createdAt`,`status`,`isbn`,`thumbnailImageUrl`,`bgColor`,`pickCount`,`likesCount`,`readCount`,`episodeCount`,`tabString`,`genres`,`creators`,`badges`,`ageRating`,`nextEpisode`,`scrollDirection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Title title) {
      statement.bindLong(1, title.getId());
      TitleTypeConverter typeConverter = this.dao.titleConverter;
      Title.Type type = title.getType();
      // Null check on the converter.
      typeConverter.getClass();
      // type must be non-null. It is stored as its enum constant name, so renaming a constant
      // changes the stored text.
      Intrinsics.checkNotNullParameter(type, "value");
      String value = type.name();
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      if (title.getName() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, title.getName());
      }

      if (title.getDescription() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, title.getDescription());
      }

      if (title.getShortDescription() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, title.getShortDescription());
      }

      if (title.getNotice() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, title.getNotice());
      }

      if (title.getCreatedAt() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, title.getCreatedAt());
      }

      Title.Status status = title.getStatus();
      this.dao.titleConverter.getClass();
      // status follows the same rule: it must be non-null and is stored by enum name.
      Intrinsics.checkNotNullParameter(status, "value");
      value = status.name();
      if (value == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, value);
      }

      if (title.getIsbn() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, title.getIsbn());
      }

      if (title.getThumbnailImageUrl() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, title.getThumbnailImageUrl());
      }

      if (title.getBgColor() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, title.getBgColor());
      }

      // The counts are bound as integers.
      statement.bindLong(12, title.getPickCount());
      statement.bindLong(13, title.getLikesCount());
      statement.bindLong(14, title.getReadCount());
      statement.bindLong(15, title.getEpisodeCount());
      Title.TabString tabString = title.getTabString();
      // tabString, genres, creators and ageRating must all be non-null. Each is serialized to JSON
      // and throws at its check if missing.
      Intrinsics.checkNotNullParameter(tabString, "value");
      value = GsonProvider.gson.toJson(tabString);
      Intrinsics.checkNotNullExpressionValue(value, "GsonProvider.gson.toJson(value)");
      statement.bindString(16, value);
      List<String> genres = title.getGenres();
      StringListParser genreConverter = this.dao.genreConverter;
      genreConverter.getClass();
      Intrinsics.checkNotNullParameter(genres, "value");
      // Genres are written with the converter's own Gson and a string-list type token, not with
      // GsonProvider.gson.
      TypeToken<?> typeToken = new StringListType();
      value = GsonProvider.gson.toJson(genres, typeToken.getType());
      Intrinsics.checkNotNullExpressionValue(value, "gson.toJson(value, type)");
      statement.bindString(17, value);
      List<Creator> creators = title.getCreators();
      Intrinsics.checkNotNullParameter(creators, "value");
      value = GsonProvider.gson.toJson(creators);
      Intrinsics.checkNotNullExpressionValue(value, "GsonProvider.gson.toJson(value)");
      statement.bindString(18, value);
      // Badges may be absent. A null result from the converter binds NULL in column 19.
      value = this.dao.badgeConverter.fromBadges(title.getBadges());
      if (value == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, value);
      }

      Title.AgeRating ageRating = title.getAgeRating();
      Intrinsics.checkNotNullParameter(ageRating, "value");
      value = GsonProvider.gson.toJson(ageRating);
      Intrinsics.checkNotNullExpressionValue(value, "GsonProvider.gson.toJson(value)");
      statement.bindString(20, value);
      // Gson writes a null nextEpisode as the text "null", so column 21 then holds that string
      // rather than SQL NULL.
      value = GsonProvider.gson.toJson(title.getNextEpisode());
      if (value == null) {
         statement.bindNull(21);
      } else {
         statement.bindString(21, value);
      }

      if (title.getScrollDirection() == null) {
         statement.bindNull(22);
      } else {
         statement.bindString(22, title.getScrollDirection());
      }

   }
}
