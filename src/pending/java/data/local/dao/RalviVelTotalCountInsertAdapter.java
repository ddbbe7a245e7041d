package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RalviVelTotalCount;

/**
 * Writes the reader letter count into its single column. RalviVelTotalCountCallable reads it
 * back as a long.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RalviVelTotalCountInsertAdapter extends p4.i_2 {
  public RalviVelTotalCountInsertAdapter(VellenorRoomDatabase database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `ralviVelTotalCount` (`count`) VALUES (?)";
  }

  @Override
  public void d(v4.e_2 statement, Object o) {
    statement.M0(1, ((RalviVelTotalCount) o).getCount());
  }
}
