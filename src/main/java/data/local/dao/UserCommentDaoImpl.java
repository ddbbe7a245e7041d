/*
 * Each insert runs in its own transaction, committed only after the adapter returns. fetchByKey
 * binds the username and wraps UserCommentQuery in Maybe.fromCallable. The query therefore runs
 * once per subscription and does not re-emit when the table changes, unlike the Observable reads
 * elsewhere.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.UserComment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for UserComment rows: single inserts through UserCommentInsertAdapter, and reads by username
 * wrapped in a Maybe.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCommentDaoImpl extends StringKeyStore {
  public final androidx.room.RoomDatabase __db;

  public final UserCommentInsertAdapter __insertionAdapterOfUserComment;

  public UserCommentDaoImpl(VellenorRoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserComment = new UserCommentInsertAdapter(__db);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(Object obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserComment.insert((UserComment)obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public io.reactivex.rxjava3.core.Maybe fetchByKey(String userId) {
    androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM userComment WHERE username = ?", 1);
    // A null userId binds NULL, and username = NULL matches no row.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Maybe.fromCallable completes empty when the callable returns null, so a missing username
    // gives no item rather than an error.
    return io.reactivex.rxjava3.core.Maybe.fromCallable(new UserCommentQuery(this, _statement));
  }
}
