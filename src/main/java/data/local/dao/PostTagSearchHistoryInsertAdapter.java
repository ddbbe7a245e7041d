/*
 * Writes PostTagSearchHistory entities into postTagSearchHistory with insert-or-replace, storing
 * the name and the creation time converted to text by DateTimeConverter.
 */
package data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PostTagSearchHistory;
import datetime.DateTimeConverter;

import java.time.LocalDateTime;

public final class PostTagSearchHistoryInsertAdapter extends EntityInsertionAdapter<PostTagSearchHistory> {
   public final PostTagSearchHistoryDaoImpl dao;

   public PostTagSearchHistoryInsertAdapter(PostTagSearchHistoryDaoImpl dao, VellenorRoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      // OR REPLACE means a row that clashes with an existing unique key replaces that row instead
      // of failing the insert.
      return "INSERT OR REPLACE INTO `postTagSearchHistory` (`name`,`createdAt`) VALUES (?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, PostTagSearchHistory history) {
      if (history.getName() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, history.getName());
      }

      DateTimeConverter converter = this.dao.dateConverter;
      LocalDateTime createdAt = history.getCreatedAt();
      // Null check on the converter.
      converter.getClass();
      // Unlike name, the converted creation time has no NULL branch and is always bound with
      // bindString.
      statement.bindString(2, DateTimeConverter.fromLocalDateTime(createdAt));
   }
}
