package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PickTitle;

/**
 * Writes PickTitle rows, replacing any row that clashes on a unique key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PickTitleInsertAdapter extends p4.i_2 {
  public PickTitleInsertAdapter(VellenorRoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `pickTitle` (`titleId`,`pick`) VALUES (?,?)";
  }

  @Override
  public void d(v4.e_2 statement, Object o) {
    PickTitle entity = (PickTitle) o;
    statement.M0(1, entity.getTitleId());
    final int _tmp;
    // pick is stored as 1 for true and 0 for false.
    _tmp = entity.getPick() ? 1 : 0;
    statement.M0(2, _tmp);
  }
}
