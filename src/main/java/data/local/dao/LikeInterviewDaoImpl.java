package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeInterview;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LikeInterviewDaoImpl extends LikeInterviewStore {
    public final DeleteLikeInterviewsStatement deleteAllStatement;
    public final RoomDatabase database;
    public final LikeInterviewDeletionAdapter deletionAdapter;
    public final LikeInterviewInsertionAdapter insertionAdapter;

    public LikeInterviewDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LikeInterviewInsertionAdapter(database);
        this.deletionAdapter = new LikeInterviewDeletionAdapter(database);
        // deleteAllStatement clears the whole table, while deletionAdapter removes one given
        // LikeInterview.
        this.deleteAllStatement = new DeleteLikeInterviewsStatement(database);
    }

    @Override
    public void insert(LikeInterview likeInterview) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(likeInterview);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // data.local.dao.LikeInterviewStore
    public void clearLikeInterviews() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before c() and returned in finally after i(), even if A() throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override // data.local.dao.LikeInterviewStore
    public void saveLikeInterview(LikeInterview likeInterview) {
        // The superclass saveLikeInterview runs between c() and i(). l() is skipped if it throws.
        this.database.beginTransaction();
        try {
            super.saveLikeInterview(likeInterview);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(LikeInterview likeInterview) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(likeInterview);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable observeById(long interviewId) {
        // There is one ? in the SQL, hence the 1. interviewId is bound at position 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM likeInterview WHERE interviewId = ?", 1);
        statement.bindLong(1, interviewId);
        return RxRoom.createObservable(this.database, false, new String[]{"likeInterview"}, new LikeInterviewQuery(this, statement));
    }
}
