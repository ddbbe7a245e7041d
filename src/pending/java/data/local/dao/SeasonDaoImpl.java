package data.local.dao;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.converter.SeasonConverter;
import app.runnable.RoomDatabase;
import app.runnable.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Season;
import dbflow.DBUtil;
import flow.Flow2;
import sqlite.SupportSQLiteStatement;

public final class SeasonDaoImpl extends SeasonStore {
  public final RoomDatabase database;

  public final SeasonInsertionAdapter insertAdapter;

  public final SeasonConverter converters = new SeasonConverter();

  public final SeasonClearQuery clearStatement;

  public SeasonDaoImpl(final VellenorRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new SeasonInsertionAdapter(this, database);
    new AtomicBoolean(false);
    this.clearStatement = new SeasonClearQuery(database);
  }

  @Override
  public void insertSeasons(final List<? extends Season> seasons) {
    database.b();
    // l() is reached only if f() returns normally; i() runs either way.
    database.c();
    try {
      insertAdapter.f(seasons);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void saveList(final List<Season> seasons, final long titleId) {
    // Unlike insertSeasons there is no b() call; the inherited saveList runs between c() and i(),
    // and l() is skipped if it throws.
    database.c();
    try {
      super.saveList(seasons, titleId);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearById(final long titleId) {
    database.b();
    final SupportSQLiteStatement _stmt = clearStatement.a();
    // titleId is bound to placeholder 1 before c(), and the statement is handed back in finally
    // even when A() throws.
    int _argIndex = 1;
    _stmt.M0(_argIndex, titleId);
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
  public Flow2 observeById(final long titleId) {
    // Seasons come highest seasonNumber first.
    final String _sql = "SELECT * FROM season WHERE titleId = ? ORDER BY seasonNumber DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
    int _argIndex = 1;
    _statement.M0(_argIndex, titleId);
    return DBUtil.a(database, new String[] {"season"}, new SeasonQueryCallable(this, _statement));
  }
}
