package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RalviVelTotalCount;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the reader letter total count table. Every write runs between database.c() and
 * database.i(), with database.l() called only on success.
 */
public final class RalviVelCountDao
extends RalviVelTotalCountStore {
    public final p4.x_2 database;
    public final RalviVelTotalCountInsertAdapter insertionAdapter;
    public final RalviVelTotalCountDeleteQuery clearAdapter;

    public RalviVelCountDao(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertionAdapter = new RalviVelTotalCountInsertAdapter(vellenorRoomDatabase);
        new AtomicBoolean(false);
        this.clearAdapter = new RalviVelTotalCountDeleteQuery(vellenorRoomDatabase);
    }

    @Override
    public final void insert(Object object) {
        RalviVelTotalCount ralviVelTotalCount = (RalviVelTotalCount) object;
        this.database.b();
        this.database.c();
        // l() is reached only if the insert returns normally. i() sits in finally, so it runs on
        // both paths and a throwing insert skips l().
        try {
            this.insertionAdapter.g(ralviVelTotalCount);
            this.database.l();
            return;
        }
        finally {
            this.database.i();
        }
    }

    @Override
    public final void clearTotalCount() {
        this.database.b();
        // The statement is taken before c() and handed back in finally after i(), so it is
        // returned even when execution throws.
        p4.b0_2 sharedSQLiteStatement = this.clearAdapter;
        v4.e_2 supportSQLiteStatement = sharedSQLiteStatement.a();
        this.database.c();
        try {
            supportSQLiteStatement.A();
            this.database.l();
            return;
        }
        finally {
            this.database.i();
            sharedSQLiteStatement.c(supportSQLiteStatement);
        }
    }

    @Override
    public final void saveTotalCount(RalviVelTotalCount ralviVelTotalCount) {
        this.database.c();
        try {
            // The parent's save logic runs inside this same try, so all of its steps share one
            // c()/l()/i() bracket.
            super.saveTotalCount(ralviVelTotalCount);
            this.database.l();
            return;
        }
        finally {
            this.database.i();
        }
    }

    @Override
    public final ru.o_2 observeTotalCount() {
        // Kept in step with the FROM clause of the query below.
        String[] tableNames = new String[]{"ralviVelTotalCount"};
        RalviVelTotalCountCallable callable = new RalviVelTotalCountCallable(this, p4.z_2.a(0, "SELECT `ralviVelTotalCount`.`count` AS `count` FROM ralviVelTotalCount"));
        return r4.d_2.a(this.database, tableNames, callable);
    }
}
