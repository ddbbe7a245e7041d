/*
 * Persists and observes an episode's like flag in the likeEpisode table. insert and delete each
 * use an adapter inside their own transaction, and clearLikeEpisodes runs a reusable delete-all
 * statement. saveLikeEpisode wraps the inherited store logic in one transaction. observeById emits
 * the LikeEpisode for one episode as the table changes.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeEpisode;

public final class LikeEpisodeDaoImpl extends LikeEpisodeStore {
    public final androidx.room.RoomDatabase database;
    public final LikeEpisodeInsertAdapter insertAdapter;
    public final LikeEpisodeDeleteAdapter deleteAdapter;
    /**
     * A SharedSQLiteStatement, so the delete-all SQL is compiled once and reused across
     * clearLikeEpisodes calls.
     */
    public final LikeEpisodeDeleteAllStatement deleteAllStatement;

    public LikeEpisodeDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new LikeEpisodeInsertAdapter(vellenorRoomDatabase);
        this.deleteAdapter = new LikeEpisodeDeleteAdapter(vellenorRoomDatabase);
        this.deleteAllStatement = new LikeEpisodeDeleteAllStatement(vellenorRoomDatabase);
    }

    @Override
    public final void insert(Object obj) {
        LikeEpisode likeEpisode = (LikeEpisode) obj;
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(likeEpisode);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // data.local.dao.LikeEpisodeStore
    public final void clearLikeEpisodes() {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        LikeEpisodeDeleteAllStatement likeEpisodeDeleteAllStatement = this.deleteAllStatement;
        // The statement is acquired before the transaction begins and must be released on every
        // path, including failure, which the finally block guarantees.
        androidx.sqlite.db.SupportSQLiteStatement acquire = likeEpisodeDeleteAllStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is discarded here. An
            // empty table simply gives zero, not an error.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Release comes after endTransaction, so the statement is handed back for reuse only
            // once the transaction is closed.
            likeEpisodeDeleteAllStatement.release(acquire);
        }
    }

    @Override // data.local.dao.LikeEpisodeStore
    public final void saveLikeEpisode(LikeEpisode likeEpisode) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // Any writes made by the inherited method share this transaction, so a throw rolls
            // them all back.
            super.saveLikeEpisode(likeEpisode);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // data.local.dao.LikeEpisodeStore
    public final io.reactivex.rxjava3.core.Observable observeById(long episodeId) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM likeEpisode WHERE episodeId = ?", 1);
        acquire.bindLong(1, episodeId);
        // An episode with no row produces no emission, because RxRoom skips a null result from the
        // Callable.
        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, new String[]{"likeEpisode"}, new LikeEpisodeQuery(this, acquire));
    }

    @Override
    public final void delete(Object obj) {
        LikeEpisode likeEpisode = (LikeEpisode) obj;
        androidx.room.RoomDatabase roomDatabase = this.database;
        // Uses the same guard and rollback pattern as insert, with deleteAdapter.handle running
        // the delete.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.handle(likeEpisode);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
