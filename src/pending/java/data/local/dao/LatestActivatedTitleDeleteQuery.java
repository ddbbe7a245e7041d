package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestActivatedTitleDeleteQuery extends p4.b0_2 {
  public LatestActivatedTitleDeleteQuery(VellenorRoomDatabase __db) {
    super(__db);
  }

  @Override
  public String b() {
    final String _query = "DELETE FROM latestActivatedTitle";
    return _query;
  }
}
