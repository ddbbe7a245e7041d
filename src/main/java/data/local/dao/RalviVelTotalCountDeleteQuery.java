package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

/**
 * Empties ralviVelTotalCount. It has no WHERE, so every row is removed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RalviVelTotalCountDeleteQuery extends androidx.room.SharedSQLiteStatement {
  public RalviVelTotalCountDeleteQuery(VellenorRoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM ralviVelTotalCount";
    return _query;
  }
}
