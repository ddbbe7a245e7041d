/*
 * Backs the episodeProgress table with a transactional single-row insert and three observable
 * reads: by episodeId, the whole table, and by titleId. Each read acquires a pooled
 * RoomSQLiteQuery, binds its arguments, and passes it to a callable that maps cursor rows.
 * RxRoom.createObservable runs that callable and runs it again whenever the episodeProgress table
 * is invalidated. The callables reach the database through this object's database field.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.EpisodeProgress;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeProgressDaoImpl extends FullStore {
  public final androidx.room.RoomDatabase database;

  public final EpisodeProgressInsertAdapter insertionAdapter;

  public EpisodeProgressDaoImpl(VellenorRoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EpisodeProgressInsertAdapter(__db);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(Object obj) {
    // Throws if called inside a suspending transaction, because the blocking transaction below
    // cannot run within one.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert((EpisodeProgress)obj);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction rolls it back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public io.reactivex.rxjava3.core.Observable fetchById(long id) {
    final String _sql = "SELECT * FROM episodeProgress WHERE episodeId = ?";
    // The second argument is the number of ? placeholders, here one, so bindLong fills index 1.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return androidx.room.rxjava3.RxRoom.createObservable(database, false, new String[]{"episodeProgress"}, new EpisodeProgressByIdCallable(this, _statement));
  }

  @Override
  public io.reactivex.rxjava3.core.Observable clearAll() {
    // The columns are listed in a fixed order so EpisodeProgressListCallable can read them by
    // position 0 to 3.
    final String _sql = "SELECT `episodeProgress`.`episodeId` AS `episodeId`, `episodeProgress`.`titleId` AS `titleId`, `episodeProgress`.`readingPosition` AS `readingPosition`, `episodeProgress`.`totalImagesCount` AS `totalImagesCount` FROM episodeProgress";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.rxjava3.RxRoom.createObservable(database, false, new String[]{"episodeProgress"}, new EpisodeProgressListCallable(this, _statement));
  }

  @Override
  public io.reactivex.rxjava3.core.Observable observeById(long titleId) {
    final String _sql = "SELECT * FROM episodeProgress WHERE titleId = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, titleId);
    // Invalidation is per table, so a change to any title's row re-emits a fresh list for the
    // bound titleId.
    return androidx.room.rxjava3.RxRoom.createObservable(database, false, new String[]{"episodeProgress"}, new EpisodeProgressByTitleCallable(this, _statement));
  }
}
