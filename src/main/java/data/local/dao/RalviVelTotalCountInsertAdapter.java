package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RalviVelTotalCount;

/**
 * Writes the reader letter count into its single column. RalviVelTotalCountCallable reads it
 * back as a long.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RalviVelTotalCountInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public RalviVelTotalCountInsertAdapter(VellenorRoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ralviVelTotalCount` (`count`) VALUES (?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
    statement.bindLong(1, ((RalviVelTotalCount) o).getCount());
  }
}
