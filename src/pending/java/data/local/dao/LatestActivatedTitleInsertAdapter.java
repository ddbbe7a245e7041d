package data.local.dao;

import time.DateTimeConverter;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestActivatedTitle;

/**
 * Writes one LatestActivatedTitle row, and latestEpisodeActivatedAt is the only column stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestActivatedTitleInsertAdapter extends p4.i_2 {
  public LatestActivatedTitleInsertAdapter(LatestActivatedTitleDaoImpl parent,
      VellenorRoomDatabase database) {
    super(database);
    this.parent = parent;
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `latestActivatedTitle` (`latestEpisodeActivatedAt`) VALUES (?)";
  }

  @Override
  public void d(v4.e_2 statement, Object o) {
    LatestActivatedTitle entity = (LatestActivatedTitle) o;
    final String _tmp;
    // Stored as the string from fromZonedDateTime. LatestActivatedTitleQueryCallable reads it back
    // with toZonedDateTime, so the two must agree on the format.
    _tmp = DateTimeConverter.fromZonedDateTime(entity.getLatestEpisodeActivatedAt());
    statement.A0(1, _tmp);
  }

  public final LatestActivatedTitleDaoImpl parent;
}
