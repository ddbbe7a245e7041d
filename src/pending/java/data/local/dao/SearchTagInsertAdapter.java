package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchTag;

/**
 * Writes SearchTag rows. INSERT OR REPLACE replaces a row that clashes on a unique key instead of
 * rejecting it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTagInsertAdapter extends p4.i_2 {
  public SearchTagInsertAdapter(VellenorRoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `searchTag` (`type`,`tag`,`listOrder`,`realId`) VALUES (?,?,?,?)";
  }

  @Override
  public void d(v4.e_2 statement, Object o) {
    SearchTag entity = (SearchTag) o;
    // Bind positions 1..4 follow the column list in b(), so change both together or values land in
    // the wrong columns.
    if (entity.getType() == null) {
      statement.e1(1);
    } else {
      statement.A0(1, entity.getType());
    }
    if (entity.getTag() == null) {
      statement.e1(2);
    } else {
      statement.A0(2, entity.getTag());
    }
    statement.M0(3, entity.getListOrder());
    if (entity.getRealId() == null) {
      statement.e1(4);
    } else {
      statement.A0(4, entity.getRealId());
    }
  }
}
