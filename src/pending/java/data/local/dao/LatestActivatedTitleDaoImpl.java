package data.local.dao;

import time.DateTimeConverter;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestActivatedTitle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for latestActivatedTitle: insert, clear, a transactional save and a query for the stored
 * value.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestActivatedTitleDaoImpl extends LatestActivatedTitleStore {
  public final p4.x_2 database;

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
    // i() is in finally, so it runs even when the insert throws. l() is reached only after g()
    // returns.
    database.b();
    database.c();
    try {
      insertionAdapter.g((LatestActivatedTitle)obj);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearActivatedTitle() {
    database.b();
    // The delete statement is obtained before c() and passed to deleteQuery.c() in finally, even
    // if A() throws.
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

  // Runs the base implementation inside a single transaction.
  @Override
  public void saveActivatedTitle(LatestActivatedTitle item) {
    database.c();
    try {
      super.saveActivatedTitle(item);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public ru.o_2 observeActivatedTitle() {
    // Selects one aliased column, which LatestActivatedTitleQueryCallable reads at index 0.
    final String _sql = "SELECT `latestActivatedTitle`.`latestEpisodeActivatedAt` AS `latestEpisodeActivatedAt` FROM latestActivatedTitle";
    final p4.z_2 _statement = p4.z_2.a(0, _sql);
    return r4.d_2.a(database, new String[]{"latestActivatedTitle"}, new LatestActivatedTitleQueryCallable(this, _statement));
  }
}
