package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

/**
 * Empties ralviVelTotalCount. It has no WHERE, so every row is removed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RalviVelTotalCountDeleteQuery extends p4.b0_2 {
  public RalviVelTotalCountDeleteQuery(VellenorRoomDatabase __db) {
    super(__db);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM ralviVelTotalCount";
    return _query;
  }
}
