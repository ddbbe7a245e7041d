package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeInterview;

import app.runnable.x_2;
import app.runnable.z_2;
import r4.d_2;
import ru.o_2;
import v4.e_2;

public final class LikeInterviewDaoImpl extends LikeInterviewStore {
    public final DeleteLikeInterviewsStatement deleteAllStatement;
    public final x_2 database;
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
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.g(likeInterview);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override // data.local.dao.LikeInterviewStore
    public void clearLikeInterviews() {
        this.database.b();
        // The statement is taken before c() and returned in finally after i(), even if A() throws.
        e_2 statement = this.deleteAllStatement.a();
        this.database.c();
        try {
            statement.A();
            this.database.l();
        } finally {
            this.database.i();
            this.deleteAllStatement.c(statement);
        }
    }

    @Override // data.local.dao.LikeInterviewStore
    public void saveLikeInterview(LikeInterview likeInterview) {
        // The superclass saveLikeInterview runs between c() and i(). l() is skipped if it throws.
        this.database.c();
        try {
            super.saveLikeInterview(likeInterview);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void delete(LikeInterview likeInterview) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.e(likeInterview);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public o_2 observeById(long interviewId) {
        // There is one ? in the SQL, hence the 1. interviewId is bound at position 1.
        z_2 statement = z_2.a(1, "SELECT * FROM likeInterview WHERE interviewId = ?");
        statement.M0(1, interviewId);
        return d_2.a(this.database, new String[]{"likeInterview"}, new LikeInterviewQuery(this, statement));
    }
}
