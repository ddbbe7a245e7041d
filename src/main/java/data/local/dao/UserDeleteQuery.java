/*
 * Provides the shared DELETE that empties the me table, removing every stored user row.
 */
package data.local.dao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDeleteQuery extends androidx.room.SharedSQLiteStatement {
  public UserDeleteQuery(androidx.room.RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM me";
    return _query;
  }
}
