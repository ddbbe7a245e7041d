package data.local.dao;

import app.converter.ProviderConverter;
import gson.GsonProvider;

import com.vellenor.data.local.entity.Provider;
import com.vellenor.data.local.entity.User;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for User.SignedUser rows in the me table: insert, delete-all and a query over the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl extends ClearAndFetchStore {
  public final p4.x_2 database;

  public final ProviderConverter providerConverter = new ProviderConverter();

  public final p4.i_2 insertionAdapter;

  public final UserDeleteQuery deleteQuery;

  public UserDaoImpl(p4.x_2 __db) {
    this.database = __db;
    this.insertionAdapter = new p4.i_2(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `me` (`username`,`contactEmail`,`provider`,`profile`,`official`,`createdAt`,`postCount`,`followerCount`,`followingCount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(v4.e_2 statement, Object o) {
        final User.SignedUser entity = (User.SignedUser) o;
        // Bind positions 1..9 follow the column list in b(), so reorder both together.
        if (entity.getUsername() == null) {
          statement.e1(1);
        } else {
          statement.A0(1, entity.getUsername());
        }
        if (entity.getContactEmail() == null) {
          statement.e1(2);
        } else {
          statement.A0(2, entity.getContactEmail());
        }
        final Provider _tmpProvider = entity.getProvider();
        final String _tmp;
        // Stored as the enum constant name and rebuilt with Provider.valueOf in
        // SignedUserQueryCallable, so renaming a constant breaks rows already saved.
        _tmp = _tmpProvider.name();
        if (_tmp == null) {
          statement.e1(3);
        } else {
          statement.A0(3, _tmp);
        }
        final String _tmp_1;
        // The profile is stored as the string from gson.i and parsed back with gson.c in
        // SignedUserQueryCallable, so the two must stay matched.
        _tmp_1 = GsonProvider.gson.i(entity.getProfile());
        statement.A0(4, _tmp_1);
        final int _tmp_2;
        // true is stored as 1 and false as 0. The reader treats any non-zero value as true.
        _tmp_2 = entity.getOfficial() ? 1 : 0;
        statement.M0(5, _tmp_2);
        if (entity.getCreatedAt() == null) {
          statement.e1(6);
        } else {
          statement.A0(6, entity.getCreatedAt());
        }
        statement.M0(7, entity.getPostCount());
        statement.M0(8, entity.getFollowerCount());
        statement.M0(9, entity.getFollowingCount());
      }
    };
    new AtomicBoolean(false);
    this.deleteQuery = new UserDeleteQuery(__db);
  }

  @Override
  public void insert(Object obj) {
    database.b();
    database.c();
    try {
      insertionAdapter.g((User.SignedUser)obj);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearData() {
    database.b();
    // _stmt is taken before c() and passed to deleteQuery.c() in finally, after i(), so that
    // happens even if A() throws.
    final v4.e_2 _stmt = deleteQuery.a();
    database.c();
    try {
      _stmt.A();
      database.l();
    } finally {
      database.i();
      deleteQuery.c(_stmt);
    }
  }

  @Override
  public ru.o_2 fetchData() {
    // Columns are aliased in a fixed order because SignedUserQueryCallable reads them by position
    // 0..8.
    final String _sql = "SELECT `me`.`username` AS `username`, `me`.`contactEmail` AS `contactEmail`, `me`.`provider` AS `provider`, `me`.`profile` AS `profile`, `me`.`official` AS `official`, `me`.`createdAt` AS `createdAt`, `me`.`postCount` AS `postCount`, `me`.`followerCount` AS `followerCount`, `me`.`followingCount` AS `followingCount` FROM me";
    final p4.z_2 _statement = p4.z_2.a(0, _sql);
    return r4.d_2.a(database, new String[]{"me"}, new SignedUserQueryCallable(this, _statement));
  }
}
