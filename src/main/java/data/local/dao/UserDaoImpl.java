/*
 * Keeps the signed-in user in the me table, with an insert-or-replace of one User.SignedUser, a
 * delete of every row, and an observable read. The inline insert adapter converts the Provider
 * enum to its name, the Profile object to JSON through the shared Gson, and the official flag to 1
 * or 0. SignedUserQueryCallable reverses each of these conversions when reading. Every write runs
 * in its own transaction and ends it in finally, so a failure rolls back.
 */
package data.local.dao;

import app.converter.ProviderConverter;
import app.gson.GsonProvider;

import com.vellenor.data.local.entity.Provider;
import com.vellenor.data.local.entity.User;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl extends ClearAndFetchStore {
  public final androidx.room.RoomDatabase database;

  public final ProviderConverter providerConverter = new ProviderConverter();

  public final androidx.room.EntityInsertionAdapter insertionAdapter;

  public final UserDeleteQuery deleteQuery;

  public UserDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    // The adapter is anonymous, so the SQL column order and the binding indexes 1 to 9 below must
    // be kept in step by hand.
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `me` (`username`,`contactEmail`,`provider`,`profile`,`official`,`createdAt`,`postCount`,`followerCount`,`followingCount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        final User.SignedUser entity = (User.SignedUser) o;
        if (entity.getUsername() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUsername());
        }
        if (entity.getContactEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContactEmail());
        }
        // A provider is required, because name() is called on it without a null check.
        final Provider _tmpProvider = entity.getProvider();
        final String _tmp;
        _tmp = _tmpProvider.name();
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Gson writes a null profile as the text null, so this column is never bound as SQL NULL.
        _tmp_1 = GsonProvider.gson.toJson(entity.getProfile());
        statement.bindString(4, _tmp_1);
        final int _tmp_2;
        // true becomes 1 and false becomes 0. The query callable reads any nonzero value back as
        // true.
        _tmp_2 = entity.getOfficial() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        // The three counts are bound as longs, and the read side takes them back with getInt.
        statement.bindLong(7, entity.getPostCount());
        statement.bindLong(8, entity.getFollowerCount());
        statement.bindLong(9, entity.getFollowingCount());
      }
    };
    new AtomicBoolean(false);
    this.deleteQuery = new UserDeleteQuery(__db);
  }

  @Override
  public void insert(Object obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert((User.SignedUser)obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearData() {
    database.assertNotSuspendingTransaction();
    // The shared DELETE statement is released in finally even if the delete throws, so the next
    // clearData can reuse it.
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

  @Override
  public io.reactivex.rxjava3.core.Observable fetchData() {
    // The column order here fixes positions 0 to 8, which SignedUserQueryCallable reads.
    final String _sql = "SELECT `me`.`username` AS `username`, `me`.`contactEmail` AS `contactEmail`, `me`.`provider` AS `provider`, `me`.`profile` AS `profile`, `me`.`official` AS `official`, `me`.`createdAt` AS `createdAt`, `me`.`postCount` AS `postCount`, `me`.`followerCount` AS `followerCount`, `me`.`followingCount` AS `followingCount` FROM me";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.rxjava3.RxRoom.createObservable(database, false, new String[]{"me"}, new SignedUserQueryCallable(this, _statement));
  }
}
