package data.local.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import app.runnable.RoomDatabase;
import app.runnable.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestNoticeId;
import dbflow.DBUtil;
import flow.Flow2;
import sqlite.SupportSQLiteStatement;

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
    database.b();
    // l() is reached only if g() returns normally; i() runs either way.
    database.c();
    try {
      insertAdapter.g(latestNoticeId);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearNoticeId() {
    database.b();
    // Obtained before c() and handed back through c(_stmt) in finally, even when A() throws.
    final SupportSQLiteStatement _stmt = clearStatement.a();
    database.c();
    try {
      _stmt.A();
      database.l();
    } finally {
      database.i();
      clearStatement.c(_stmt);
    }
  }

  @Override
  public void saveNoticeId(final LatestNoticeId latestNoticeId) {
    // Unlike insertNoticeId there is no b() call; the inherited saveNoticeId runs between c() and
    // i(), and l() is skipped if it throws.
    database.c();
    try {
      super.saveNoticeId(latestNoticeId);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public Flow2 observeNoticeId() {
    // This SQL has no ? placeholders.
    final String _sql = "SELECT `latestNoticeId`.`id` AS `id` FROM latestNoticeId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
    return DBUtil.a(database, new String[] {"latestNoticeId"}, new LatestNoticeIdQueryCallable(this, _statement));
  }
}
