/*
 * Manages the latestActivatedTitle table, which holds a latestEpisodeActivatedAt timestamp. It
 * offers a transactional insert-or-replace, a delete of every row, a saveActivatedTitle that wraps
 * the base class's logic in a transaction, and an observable read. Each write begins a
 * transaction, runs, marks it successful, and ends it in finally, so a failure rolls back. The
 * insert adapter and the read callable both hold this object.
 */
package data.local.dao;

import datetime.DateTimeConverter;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestActivatedTitle;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestActivatedTitleDaoImpl extends LatestActivatedTitleStore {
  public final androidx.room.RoomDatabase database;

  public final DateTimeConverter dateConverter = new DateTimeConverter();

  public final LatestActivatedTitleInsertAdapter insertionAdapter;

  public final LatestActivatedTitleDeleteQuery deleteQuery;

  public LatestActivatedTitleDaoImpl(VellenorRoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new LatestActivatedTitleInsertAdapter(this, __db);
    new AtomicBoolean(false);
    this.deleteQuery = new LatestActivatedTitleDeleteQuery(__db);
  }

  @Override
  public void insert(Object obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert((LatestActivatedTitle)obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearActivatedTitle() {
    database.assertNotSuspendingTransaction();
    // The shared delete statement is acquired before the transaction and released in finally, so a
    // later call can reuse it even if the delete fails.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteQuery.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteQuery.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void saveActivatedTitle(LatestActivatedTitle item) {
    database.beginTransaction();
    try {
      // If the base method calls insert or clearActivatedTitle, their transactions nest inside
      // this one. Either all of its writes commit or none do.
      super.saveActivatedTitle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public io.reactivex.rxjava3.core.Observable observeActivatedTitle() {
    // Only the timestamp column is selected, and the callable reads it at position 0.
    final String _sql = "SELECT `latestActivatedTitle`.`latestEpisodeActivatedAt` AS `latestEpisodeActivatedAt` FROM latestActivatedTitle";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the current row and re-queries on every change to latestActivatedTitle.
    return androidx.room.rxjava3.RxRoom.createObservable(database, false, new String[]{"latestActivatedTitle"}, new LatestActivatedTitleQueryCallable(this, _statement));
  }
}
