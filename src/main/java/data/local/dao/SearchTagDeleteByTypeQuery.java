/*
 * Provides the shared, reusable DELETE that removes the searchTag rows of one type. The caller
 * binds that type at index 1 before each run.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTagDeleteByTypeQuery extends androidx.room.SharedSQLiteStatement {
  public SearchTagDeleteByTypeQuery(VellenorRoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM searchTag WHERE type = ?";
    return _query;
  }
}
