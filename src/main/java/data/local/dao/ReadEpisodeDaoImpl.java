package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.ReadEpisode;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;

public final class ReadEpisodeDaoImpl extends OffsetStore {
    public final RoomDatabase database;
    public final ReadEpisodeInsertAdapter insertionAdapter;

    public ReadEpisodeDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ReadEpisodeInsertAdapter(database);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(ReadEpisode readEpisode) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(readEpisode);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every readEpisode row with this titleId. The list is empty, not null, when there are
     * none.
     */
    @Override
    public Observable fetchById(long titleId) {
        // The single ? matches the count 1, and titleId is bound at position 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM readEpisode WHERE titleId = ?", 1);
        statement.bindLong(1, titleId);
        return RxRoom.createObservable(this.database, false, new String[]{"readEpisode"}, new ReadEpisodeListQuery(this, statement));
    }
}
