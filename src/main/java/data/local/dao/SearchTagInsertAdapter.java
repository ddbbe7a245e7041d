/*
 * Binds a SearchTag into an INSERT OR REPLACE on searchTag, writing type, tag and realId as text
 * and listOrder as a long. Each nullable string is checked first and written as SQL NULL when
 * absent, because bindString rejects a null value.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchTag;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTagInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public SearchTagInsertAdapter(VellenorRoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `searchTag` (`type`,`tag`,`listOrder`,`realId`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
    SearchTag entity = (SearchTag) o;
    if (entity.getType() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getType());
    }
    if (entity.getTag() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTag());
    }
    statement.bindLong(3, entity.getListOrder());
    if (entity.getRealId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getRealId());
    }
  }
}
