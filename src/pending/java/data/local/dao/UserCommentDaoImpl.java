package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.UserComment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for UserComment rows: single inserts through UserCommentInsertAdapter, and reads by username
 * wrapped in pu.a_2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCommentDaoImpl extends StringKeyStore {
  public final p4.x_2 __db;

  public final UserCommentInsertAdapter __insertionAdapterOfUserComment;

  public UserCommentDaoImpl(VellenorRoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserComment = new UserCommentInsertAdapter(__db);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(Object obj) {
    // g() runs between c() and l(), and i() sits in finally, so i() runs even if the insert
    // throws, while l() is reached only after g() returns.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfUserComment.g((UserComment)obj);
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  public pu.a_2 fetchByKey(String userId) {
    // The argument is matched against the username column, whatever the parameter is called.
    p4.z_2 _statement = p4.z_2.a(1, "SELECT * FROM userComment WHERE username = ?");
    if (userId == null) {
      _statement.e1(1);
    } else {
      _statement.A0(1, userId);
    }
    return new pu.a_2<>(new UserCommentQuery(this, _statement));
  }
}
