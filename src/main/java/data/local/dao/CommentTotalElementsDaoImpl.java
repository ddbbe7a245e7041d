package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.CommentTotalElements;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Comment totals per episode; each write runs inside its own transaction bracket.
 */
public final class CommentTotalElementsDaoImpl extends CommentTotalElementsStore {
    public final androidx.room.RoomDatabase database;
    public final CommentTotalElementsInsertAdapter insertAdapter;

    public CommentTotalElementsDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new CommentTotalElementsInsertAdapter(vellenorRoomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final void insert(Object obj) {
        CommentTotalElements commentTotalElements = (CommentTotalElements) obj;
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // l() is reached only if g() returns normally, and i() runs in finally even when g()
        // throws.
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(commentTotalElements);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // data.local.dao.CommentTotalElementsStore
    public final io.reactivex.rxjava3.core.Observable observe(long episodeId) {
        // The single argument binds at index 1; the table name list passed alongside names the
        // table this query reads.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM commentTotalElements WHERE episodeId = ?", 1);
        acquire.bindLong(1, episodeId);
        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, new String[]{"commentTotalElements"}, new CommentTotalElementsQuery(this, acquire));
    }
}
