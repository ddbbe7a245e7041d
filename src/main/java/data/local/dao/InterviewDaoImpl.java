/*
 * Persists, deletes and observes Interview rows in the interview table. The date and image-list
 * converters are held here so that InterviewInsertAdapter, which receives this DAO, and
 * InterviewQuery can reach them. Each single-row write runs in its own transaction, and
 * saveInterview wraps the inherited InterviewStore logic in one transaction. observeById builds a
 * query that RxRoom runs again when the interview table changes.
 */
package data.local.dao;

import app.converter.GsonWrapper;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Interview;
import datetime.DateTimeConverter;

public final class InterviewDaoImpl extends InterviewStore {
    /**
     * Read by InterviewQuery through this DAO when it converts the activatedAt column.
     */
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    /**
     * Supplies the Gson instance that InterviewQuery uses to turn the images JSON column into a
     * list.
     */
    public final GsonWrapper imagesConverter = new GsonWrapper();
    public final androidx.room.RoomDatabase database;
    public final InterviewInsertAdapter insertAdapter;
    public final InterviewDeleteAdapter deleteAdapter;

    public InterviewDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new InterviewInsertAdapter(this, vellenorRoomDatabase);
        this.deleteAdapter = new InterviewDeleteAdapter(vellenorRoomDatabase);
    }

    @Override
    public final void insert(Object obj) {
        Interview interview = (Interview) obj;
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(interview);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Opens a transaction around the inherited saveInterview, so every write it makes commits
     * together. If it throws, setTransactionSuccessful is skipped and all of them roll back
     * together.
     */
    @Override // data.local.dao.InterviewStore
    public final void saveInterview(Interview interview) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            super.saveInterview(interview);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // data.local.dao.InterviewStore
    public final io.reactivex.rxjava3.core.Observable observeById(long id) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM interview WHERE id = ?", 1);
        acquire.bindLong(1, id);
        // The id is bound once here, and InterviewQuery reuses the same bound query on every
        // re-run.
        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, new String[]{"interview"}, new InterviewQuery(this, acquire));
    }

    @Override
    public final void delete(Object obj) {
        Interview interview = (Interview) obj;
        androidx.room.RoomDatabase roomDatabase = this.database;
        // Uses the same guard and rollback pattern as insert, with deleteAdapter.handle running
        // the delete for the given Interview.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(interview);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
