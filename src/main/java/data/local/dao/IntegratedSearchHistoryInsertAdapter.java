package data.local.dao;

import androidx.room.EntityInsertionAdapter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.IntegratedSearchHistory;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IntegratedSearchHistoryInsertAdapter extends EntityInsertionAdapter<IntegratedSearchHistory> {
  public IntegratedSearchHistoryInsertAdapter(IntegratedSearchHistoryDaoImpl integratedSearchHistoryDaoImpl,
      VellenorRoomDatabase __db) {
    super(__db);
    this.integratedSearchHistoryDaoImpl = integratedSearchHistoryDaoImpl;
  }

  public final IntegratedSearchHistoryDaoImpl integratedSearchHistoryDaoImpl;

  @Override
  public String createQuery() {
    // A conflicting row is replaced instead of failing the insert.
    return "INSERT OR REPLACE INTO `integratedSearchHistory` (`name`,`createdAt`) VALUES (?,?)";
  }

  @Override
  public void d(final SupportSQLiteStatement statement,
      final IntegratedSearchHistory value) {
    // Positions follow the column list: 1 is name and 2 is createdAt, and only name is checked for
    // null.
    if (value.getName() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getName());
    }
    final String _tmp = integratedSearchHistoryDaoImpl.dateConverter.c(value.getCreatedAt());
    statement.bindString(2, _tmp);
  }
}
