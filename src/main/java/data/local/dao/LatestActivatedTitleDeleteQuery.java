/*
 * Provides the unconditional DELETE on latestActivatedTitle as a shared statement that is compiled
 * once and handed out through acquire and release.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestActivatedTitleDeleteQuery extends androidx.room.SharedSQLiteStatement {
  public LatestActivatedTitleDeleteQuery(VellenorRoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM latestActivatedTitle";
    return _query;
  }
}
