package data.local.dao;

import app.converter.GsonWrapper;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.InterviewRelatedContent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.runnable.x_2;
import app.runnable.z_2;
import r4.d_2;
import ru.o_2;
import v4.e_2;

public final class InterviewRelatedContentDaoImpl extends InterviewRelatedContentStore {
    public final x_2 database;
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
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(list);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override // com.vellenor.data.local.dao.InterviewRelatedContentStore
    public void saveList(List<InterviewRelatedContent> list, long interviewId) {
        // The superclass saveList runs between c() and i(). If it throws, l() is skipped and i()
        // still runs.
        this.database.c();
        try {
            super.saveList(list, interviewId);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override // com.vellenor.data.local.dao.InterviewRelatedContentStore
    public void clearById(long interviewId) {
        this.database.b();
        // The statement is taken before c() and handed back in finally after i(), so it is
        // returned even when A() throws.
        e_2 statement = this.deletionAdapter.a();
        // Position 1 holds the interviewId whose rows are cleared.
        statement.M0(1, interviewId);
        this.database.c();
        try {
            statement.A();
            this.database.l();
        } finally {
            this.database.i();
            this.deletionAdapter.c(statement);
        }
    }

    @Override
    public o_2 observeById(long interviewId) {
        // There is one placeholder, hence the 1. Every row for this interviewId is returned, and
        // there may be none.
        z_2 statement = z_2.a(1, "SELECT * FROM interviewRelatedContent WHERE interviewId = ?");
        statement.M0(1, interviewId);
        // The table name here must match the FROM clause of the query.
        return d_2.a(this.database, new String[]{"interviewRelatedContent"}, new InterviewRelatedContentQuery(this, statement));
    }
}
