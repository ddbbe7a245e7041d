package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchKeyword;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SearchKeywordDaoImpl extends SearchKeywordStore {
    public final RoomDatabase database;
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
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // data.local.dao.SearchKeywordStore
    public void clearKeywords() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before c() and handed back in finally, so it is returned even
        // when A() throws.
        SupportSQLiteStatement statement = this.deletionAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deletionAdapter.release(statement);
        }
    }

    @Override // data.local.dao.SearchKeywordStore
    public void saveKeywords(List<SearchKeyword> list) {
        // The superclass saveKeywords runs between c() and i(). No b() call precedes it, unlike
        // insertAll and clearKeywords.
        this.database.beginTransaction();
        try {
            super.saveKeywords(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable observeKeywords() {
        // The 0 equals the number of ? in the SQL. The aliases keep keyword at position 0 and
        // listOrder at 1, which SearchKeywordListQuery reads by position.
        return RxRoom.createObservable(this.database, false, new String[]{"searchKeyword"}, new SearchKeywordListQuery(this, RoomSQLiteQuery.acquire("SELECT `searchKeyword`.`keyword` AS `keyword`, `searchKeyword`.`listOrder` AS `listOrder` FROM searchKeyword ORDER BY listOrder ASC", 0)));
    }
}
