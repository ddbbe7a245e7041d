package data.local.dao;

import app.converter.GsonWrapper;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.InterviewRelatedContent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InterviewRelatedContentDaoImpl extends InterviewRelatedContentStore {
    public final RoomDatabase database;
    public final InterviewRelatedContentDeleteStatement deletionAdapter;
    public final InterviewRelatedContentInsertionAdapter insertionAdapter;
    public final GsonWrapper converters = new GsonWrapper();

    public InterviewRelatedContentDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InterviewRelatedContentInsertionAdapter(this, database);
        new AtomicBoolean(false);
        this.deletionAdapter = new InterviewRelatedContentDeleteStatement(database);
    }

    @Override
    public void insertAll(List<? extends InterviewRelatedContent> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.vellenor.data.local.dao.InterviewRelatedContentStore
    public void saveList(List<InterviewRelatedContent> list, long interviewId) {
        // The superclass saveList runs between c() and i(). If it throws, l() is skipped and i()
        // still runs.
        this.database.beginTransaction();
        try {
            super.saveList(list, interviewId);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.vellenor.data.local.dao.InterviewRelatedContentStore
    public void clearById(long interviewId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before c() and handed back in finally after i(), so it is
        // returned even when A() throws.
        SupportSQLiteStatement statement = this.deletionAdapter.acquire();
        // Position 1 holds the interviewId whose rows are cleared.
        statement.bindLong(1, interviewId);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deletionAdapter.release(statement);
        }
    }

    @Override
    public Observable observeById(long interviewId) {
        // There is one placeholder, hence the 1. Every row for this interviewId is returned, and
        // there may be none.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM interviewRelatedContent WHERE interviewId = ?", 1);
        statement.bindLong(1, interviewId);
        // The table name here must match the FROM clause of the query.
        return RxRoom.createObservable(this.database, false, new String[]{"interviewRelatedContent"}, new InterviewRelatedContentQuery(this, statement));
    }
}
