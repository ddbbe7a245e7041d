package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

/**
 * Deletes every searchTag row whose type equals the one bound parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTagDeleteByTypeQuery extends p4.b0_2 {
  public SearchTagDeleteByTypeQuery(VellenorRoomDatabase __db) {
    super(__db);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM searchTag WHERE type = ?";
    return _query;
  }
}
