package data.local.dao;

/**
 * Statement text that empties the me table. It has no WHERE, so every row goes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDeleteQuery extends p4.b0_2 {
  public UserDeleteQuery(p4.x_2 __db) {
    super(__db);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM me";
    return _query;
  }
}
