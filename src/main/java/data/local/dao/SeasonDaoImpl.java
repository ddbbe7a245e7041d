package data.local.dao;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.converter.EpisodeListConverter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Season;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SeasonDaoImpl extends SeasonStore {
  public final RoomDatabase database;

  public final SeasonInsertionAdapter insertAdapter;

  public final EpisodeListConverter converters = new EpisodeListConverter();

  public final SeasonClearQuery clearStatement;

  public SeasonDaoImpl(final VellenorRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SeasonInsertionAdapter(this, database);
    new AtomicBoolean(false);
    this.clearStatement = new SeasonClearQuery(database);
  }

  @Override
  public void insertSeasons(final List<? extends Season> seasons) {
    database.assertNotSuspendingTransaction();
    // l() is reached only if f() returns normally; i() runs either way.
    database.beginTransaction();
    try {
      insertAdapter.insert(seasons);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void saveList(final List<Season> seasons, final long titleId) {
    // Unlike insertSeasons there is no b() call; the inherited saveList runs between c() and i(),
    // and l() is skipped if it throws.
    database.beginTransaction();
    try {
      super.saveList(seasons, titleId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearById(final long titleId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    // titleId is bound to placeholder 1 before c(), and the statement is handed back in finally
    // even when A() throws.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, titleId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public Observable observeById(final long titleId) {
    // Seasons come highest seasonNumber first.
    final String _sql = "SELECT * FROM season WHERE titleId = ? ORDER BY seasonNumber DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, titleId);
    return RxRoom.createObservable(database, false, new String[] {"season"}, new SeasonQueryCallable(this, _statement));
  }
}
