package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchKeyword;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.runnable.x_2;
import app.runnable.z_2;
import r4.d_2;
import ru.o_2;
import v4.e_2;

public final class SearchKeywordDaoImpl extends SearchKeywordStore {
    public final x_2 database;
    public final SearchKeywordDeleteAllStatement deletionAdapter;
    public final SearchKeywordInsertionAdapter insertionAdapter;

    public SearchKeywordDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SearchKeywordInsertionAdapter(database);
        new AtomicBoolean(false);
        this.deletionAdapter = new SearchKeywordDeleteAllStatement(database);
    }

    @Override
    public void insertAll(List<? extends SearchKeyword> list) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(list);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override // data.local.dao.SearchKeywordStore
    public void clearKeywords() {
        this.database.b();
        // The statement is taken before c() and handed back in finally, so it is returned even
        // when A() throws.
        e_2 statement = this.deletionAdapter.a();
        this.database.c();
        try {
            statement.A();
            this.database.l();
        } finally {
            this.database.i();
            this.deletionAdapter.c(statement);
        }
    }

    @Override // data.local.dao.SearchKeywordStore
    public void saveKeywords(List<SearchKeyword> list) {
        // The superclass saveKeywords runs between c() and i(). No b() call precedes it, unlike
        // insertAll and clearKeywords.
        this.database.c();
        try {
            super.saveKeywords(list);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public o_2 observeKeywords() {
        // The 0 equals the number of ? in the SQL. The aliases keep keyword at position 0 and
        // listOrder at 1, which SearchKeywordListQuery reads by position.
        return d_2.a(this.database, new String[]{"searchKeyword"}, new SearchKeywordListQuery(this, z_2.a(0, "SELECT `searchKeyword`.`keyword` AS `keyword`, `searchKeyword`.`listOrder` AS `listOrder` FROM searchKeyword ORDER BY listOrder ASC")));
    }
}
