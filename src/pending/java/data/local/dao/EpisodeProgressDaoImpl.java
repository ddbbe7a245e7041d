package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.EpisodeProgress;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for episodeProgress rows: insert, plus queries by episodeId, by titleId and over the whole
 * table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeProgressDaoImpl extends FullStore {
  public final p4.x_2 database;

  public final EpisodeProgressInsertAdapter insertionAdapter;

  public EpisodeProgressDaoImpl(VellenorRoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EpisodeProgressInsertAdapter(__db);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(Object obj) {
    database.b();
    database.c();
    try {
      insertionAdapter.g((EpisodeProgress)obj);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public ru.o_2 fetchById(long id) {
    // Filters on episodeId, and EpisodeProgressByIdCallable keeps only the first matching row.
    final String _sql = "SELECT * FROM episodeProgress WHERE episodeId = ?";
    final p4.z_2 _statement = p4.z_2.a(1, _sql);
    _statement.M0(1, id);
    return r4.d_2.a(database, new String[]{"episodeProgress"}, new EpisodeProgressByIdCallable(this, _statement));
  }

  // Only a SELECT over all rows is built here, and nothing is deleted.
  @Override
  public ru.o_2 clearAll() {
    final String _sql = "SELECT `episodeProgress`.`episodeId` AS `episodeId`, `episodeProgress`.`titleId` AS `titleId`, `episodeProgress`.`readingPosition` AS `readingPosition`, `episodeProgress`.`totalImagesCount` AS `totalImagesCount` FROM episodeProgress";
    final p4.z_2 _statement = p4.z_2.a(0, _sql);
    return r4.d_2.a(database, new String[]{"episodeProgress"}, new EpisodeProgressListCallable(this, _statement));
  }

  @Override
  public ru.o_2 observeById(long titleId) {
    // Filters on titleId, not episodeId, so one title can yield many episodes.
    final String _sql = "SELECT * FROM episodeProgress WHERE titleId = ?";
    final p4.z_2 _statement = p4.z_2.a(1, _sql);
    _statement.M0(1, titleId);
    return r4.d_2.a(database, new String[]{"episodeProgress"}, new EpisodeProgressByTitleCallable(this, _statement));
  }
}
