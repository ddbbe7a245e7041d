/*
 * Room DAO for the ralviVelTotalCount table. It inserts count rows, clears the table and exposes
 * the count as an RxJava Observable that re-queries whenever Room reports the table changed. Each
 * write runs inside its own database transaction, so a failure before setTransactionSuccessful is
 * rolled back when endTransaction runs.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RalviVelTotalCount;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RalviVelCountDao
extends RalviVelTotalCountStore {
    public final androidx.room.RoomDatabase database;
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
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(ralviVelTotalCount);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void clearTotalCount() {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = this.clearAdapter;
        // The shared statement is acquired before the transaction opens and released only after it
        // ends, so it is not handed to another caller while it is in use.
        androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        this.database.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
    }

    @Override
    public final void saveTotalCount(RalviVelTotalCount ralviVelTotalCount) {
        this.database.beginTransaction();
        try {
            // Whatever the superclass does to save the count runs within this one transaction, so
            // its steps commit together or not at all.
            super.saveTotalCount(ralviVelTotalCount);
            this.database.setTransactionSuccessful();
            return;
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final io.reactivex.rxjava3.core.Observable observeTotalCount() {
        String[] tableNames = new String[]{"ralviVelTotalCount"};
        RalviVelTotalCountCallable callable = new RalviVelTotalCountCallable(this, androidx.room.RoomSQLiteQuery.acquire("SELECT `ralviVelTotalCount`.`count` AS `count` FROM ralviVelTotalCount", 0));
        // The false flag means the query is not wrapped in a transaction. tableNames tells Room
        // which table's invalidation re-runs the callable and emits a fresh result.
        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, tableNames, callable);
    }
}
