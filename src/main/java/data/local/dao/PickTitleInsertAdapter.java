/*
 * Binds a PickTitle into an INSERT OR REPLACE on pickTitle. titleId is stored as a long, and the
 * boolean pick is stored as an integer because SQLite has no boolean type.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PickTitle;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PickTitleInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public PickTitleInsertAdapter(VellenorRoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `pickTitle` (`titleId`,`pick`) VALUES (?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
    PickTitle entity = (PickTitle) o;
    statement.bindLong(1, entity.getTitleId());
    final int _tmp;
    // true is stored as 1 and false as 0.
    _tmp = entity.getPick() ? 1 : 0;
    statement.bindLong(2, _tmp);
  }
}
