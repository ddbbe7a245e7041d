/*
 * Writes a LatestActivatedTitle as one row, converting its ZonedDateTime to text through
 * DateTimeConverter before binding. Because the SQL is INSERT OR REPLACE, a row that breaks a
 * uniqueness constraint replaces the existing row instead of failing.
 */
package data.local.dao;

import datetime.DateTimeConverter;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestActivatedTitle;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestActivatedTitleInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public LatestActivatedTitleInsertAdapter(LatestActivatedTitleDaoImpl parent,
      VellenorRoomDatabase database) {
    super(database);
    this.parent = parent;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `latestActivatedTitle` (`latestEpisodeActivatedAt`) VALUES (?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
    LatestActivatedTitle entity = (LatestActivatedTitle) o;
    final String _tmp;
    _tmp = DateTimeConverter.fromZonedDateTime(entity.getLatestEpisodeActivatedAt());
    statement.bindString(1, _tmp);
  }

  public final LatestActivatedTitleDaoImpl parent;
}
