package data.local.dao;

import app.runnable.RoomDatabase;
import app.runnable.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PickTitle;
import dbflow.DBUtil;
import flow.Flow2;
import sqlite.SupportSQLiteStatement;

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
    database.b();
    // l() is reached only if g() returns normally; i() runs either way.
    database.c();
    try {
      insertAdapter.g(pickTitle);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearPickTitles() {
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
  public void savePickTitle(final PickTitle pickTitle) {
    // Unlike insertPickTitle there is no b() call; the inherited savePickTitle runs between c()
    // and i(), and l() is skipped if it throws.
    database.c();
    try {
      super.savePickTitle(pickTitle);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public Flow2 observeById(final long titleId) {
    final String _sql = "SELECT * FROM pickTitle WHERE titleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
    // Placeholder indexes start at 1, so titleId fills the only ?.
    int _argIndex = 1;
    _statement.M0(_argIndex, titleId);
    return DBUtil.a(database, new String[] {"pickTitle"}, new PickTitleQueryCallable(this, _statement));
  }

  @Override
  public void deletePickTitle(final PickTitle pickTitle) {
    database.b();
    database.c();
    try {
      updateAdapter.e(pickTitle);
      database.l();
    } finally {
      database.i();
    }
  }
}
