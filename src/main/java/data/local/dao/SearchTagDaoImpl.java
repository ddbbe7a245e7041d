package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchTag;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for searchTag: bulk insert, delete by type, a transactional save and an ordered query by
 * type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchTagDaoImpl extends SearchTagStore {
  public final androidx.room.RoomDatabase database;

  public final SearchTagInsertAdapter insertionAdapter;

  public final SearchTagDeleteByTypeQuery deleteQuery;

  public SearchTagDaoImpl(VellenorRoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new SearchTagInsertAdapter(__db);
    new AtomicBoolean(false);
    this.deleteQuery = new SearchTagDeleteByTypeQuery(__db);
  }

  @Override
  public void insertAll(List<? extends SearchTag> values) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes through one f() call between c() and l(), so l() is reached only if no
      // item threw.
      insertionAdapter.insert(values);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearByType(String type) {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteQuery.acquire();
    // The type is bound before c(). A null type takes the e1 branch, so A0 never receives null.
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, type);
    }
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
  public void saveTags(String type, List<SearchTag> items) {
    database.beginTransaction();
    try {
      super.saveTags(type, items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public io.reactivex.rxjava3.core.Observable observeByType(String type) {
    // Rows come back by ascending listOrder, so stored 2, 0, 1 return as 0, 1, 2. Equal values
    // have no fixed order.
    final String _sql = "SELECT * FROM searchTag WHERE type = ? ORDER BY listOrder ASC";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    return androidx.room.rxjava3.RxRoom.createObservable(database, false, new String[]{"searchTag"}, new SearchTagListCallable(this, _statement));
  }
}
