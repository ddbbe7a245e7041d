package data.local.dao;

import androidx.room.EntityInsertionAdapter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestVersion;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LatestVersionInsertAdapter extends EntityInsertionAdapter<LatestVersion> {
  public LatestVersionInsertAdapter(final VellenorRoomDatabase database) {
    super(database);
  }

  @Override
  public void d(final SupportSQLiteStatement statement,
      final LatestVersion entity) {
    // Positions 1 to 6 follow the column order in b().
    statement.bindLong(1, entity.getId());
    if (entity.getOs() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getOs());
    }
    if (entity.getVersionNumber() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getVersionNumber());
    }
    final int _tmp;
    // Booleans are stored as integers, 1 for true and 0 for false.
    _tmp = entity.getForced() ? 1 : 0;
    statement.bindLong(4, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.getCurrent() ? 1 : 0;
    statement.bindLong(5, _tmp_1);
    final int _tmp_2;
    _tmp_2 = entity.getDisplayPopup() ? 1 : 0;
    statement.bindLong(6, _tmp_2);
  }

  @Override
  public String createQuery() {
    // A conflicting row is replaced instead of failing the insert.
    return "INSERT OR REPLACE INTO `latestVersion` (`id`,`os`,`versionNumber`,`forced`,`current`,`displayPopup`) VALUES (?,?,?,?,?,?)";
  }
}
