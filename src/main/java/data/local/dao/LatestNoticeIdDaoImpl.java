package data.local.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestNoticeId;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LatestNoticeIdDaoImpl extends LatestNoticeIdStore {
  public final RoomDatabase database;

  public final LatestNoticeIdInsertionAdapter insertAdapter;

  public final LatestNoticeIdClearQuery clearStatement;

  public LatestNoticeIdDaoImpl(final VellenorRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new LatestNoticeIdInsertionAdapter(database);
    new AtomicBoolean(false);
    this.clearStatement = new LatestNoticeIdClearQuery(database);
  }

  @Override
  public void insertNoticeId(final LatestNoticeId latestNoticeId) {
    database.assertNotSuspendingTransaction();
    // l() is reached only if g() returns normally; i() runs either way.
    database.beginTransaction();
    try {
      insertAdapter.insert(latestNoticeId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearNoticeId() {
    database.assertNotSuspendingTransaction();
    // Obtained before c() and handed back through c(_stmt) in finally, even when A() throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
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
  public void saveNoticeId(final LatestNoticeId latestNoticeId) {
    // Unlike insertNoticeId there is no b() call; the inherited saveNoticeId runs between c() and
    // i(), and l() is skipped if it throws.
    database.beginTransaction();
    try {
      super.saveNoticeId(latestNoticeId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable observeNoticeId() {
    // This SQL has no ? placeholders.
    final String _sql = "SELECT `latestNoticeId`.`id` AS `id` FROM latestNoticeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, false, new String[] {"latestNoticeId"}, new LatestNoticeIdQueryCallable(this, _statement));
  }
}
