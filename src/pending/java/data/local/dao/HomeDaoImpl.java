package data.local.dao;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.converter.BannerHomeParser;
import app.runnable.RoomDatabase;
import app.runnable.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Home;
import dbflow.DBUtil;
import flow.Flow2;
import sqlite.SupportSQLiteStatement;

public final class HomeDaoImpl extends HomeStore {
  public final RoomDatabase database;

  public final HomeInsertionAdapter insertAdapter;

  public final BannerHomeParser converters = new BannerHomeParser();

  public final HomeClearQuery clearStatement;

  public HomeDaoImpl(final VellenorRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new HomeInsertionAdapter(this, database);
    new AtomicBoolean(false);
    this.clearStatement = new HomeClearQuery(database);
  }

  @Override
  public void insertHomes(final List<? extends Home> homes) {
    // l() is reached only if f() returns normally; i() runs either way.
    database.b();
    database.c();
    try {
      insertAdapter.f(homes);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearHomes() {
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
  public void saveHomes(final List<Home> homes) {
    // Unlike insertHomes there is no b() call; the inherited saveHomes runs between c() and i(),
    // and l() is skipped if it throws.
    database.c();
    try {
      super.saveHomes(homes);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public Flow2 observeHomes() {
    // This SQL has no ? placeholders.
    final String _sql = "SELECT `home`.`id` AS `id`, `home`.`type` AS `type`, `home`.`payload` AS `payload` FROM home";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
    return DBUtil.a(database, new String[] {"home"}, new HomeQueryCallable(this, _statement));
  }
}
