package data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PickTitle;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PickTitleDaoImpl extends PickTitleStore {
  public final RoomDatabase database;

  public final PickTitleInsertAdapter insertAdapter;

  public final PickTitleDeletionAdapter updateAdapter;

  public final PickTitleClearQuery clearStatement;

  public PickTitleDaoImpl(final VellenorRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new PickTitleInsertAdapter(database);
    this.updateAdapter = new PickTitleDeletionAdapter(database);
    this.clearStatement = new PickTitleClearQuery(database);
  }

  @Override
  public void insertPickTitle(final PickTitle pickTitle) {
    database.assertNotSuspendingTransaction();
    // l() is reached only if g() returns normally; i() runs either way.
    database.beginTransaction();
    try {
      insertAdapter.insert(pickTitle);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearPickTitles() {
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
  public void savePickTitle(final PickTitle pickTitle) {
    // Unlike insertPickTitle there is no b() call; the inherited savePickTitle runs between c()
    // and i(), and l() is skipped if it throws.
    database.beginTransaction();
    try {
      super.savePickTitle(pickTitle);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable observeById(final long titleId) {
    final String _sql = "SELECT * FROM pickTitle WHERE titleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder indexes start at 1, so titleId fills the only ?.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, titleId);
    return RxRoom.createObservable(database, false, new String[] {"pickTitle"}, new PickTitleQueryCallable(this, _statement));
  }

  @Override
  public void deletePickTitle(final PickTitle pickTitle) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(pickTitle);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
