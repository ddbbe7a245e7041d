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
  public final p4.x_2 database;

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
    database.b();
    database.c();
    try {
      // The whole list goes through one f() call between c() and l(), so l() is reached only if no
      // item threw.
      insertionAdapter.f(values);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearByType(String type) {
    database.b();
    final v4.e_2 _stmt = deleteQuery.a();
    // The type is bound before c(). A null type takes the e1 branch, so A0 never receives null.
    if (type == null) {
      _stmt.e1(1);
    } else {
      _stmt.A0(1, type);
    }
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
  public void saveTags(String type, List<SearchTag> items) {
    database.c();
    try {
      super.saveTags(type, items);
      database.l();
    } finally {
      database.i();
    }
  }

  @Override
  public ru.o_2 observeByType(String type) {
    // Rows come back by ascending listOrder, so stored 2, 0, 1 return as 0, 1, 2. Equal values
    // have no fixed order.
    final String _sql = "SELECT * FROM searchTag WHERE type = ? ORDER BY listOrder ASC";
    final p4.z_2 _statement = p4.z_2.a(1, _sql);
    if (type == null) {
      _statement.e1(1);
    } else {
      _statement.A0(1, type);
    }
    return r4.d_2.a(database, new String[]{"searchTag"}, new SearchTagListCallable(this, _statement));
  }
}
