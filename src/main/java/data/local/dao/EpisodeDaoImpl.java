package data.local.dao;

import app.converter.GsonWrapper;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Episode;
import datetime.DateTimeConverter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;

public final class EpisodeDaoImpl extends EpisodeStore {
    public final RoomDatabase database;
    public final EpisodeInsertionAdapter insertionAdapter;
    public final EpisodeDeletionAdapter deletionAdapter;
    public final GsonWrapper converters = new GsonWrapper();
    public final DateTimeConverter dateConverter = new DateTimeConverter();

    public EpisodeDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EpisodeInsertionAdapter(this, database);
        this.deletionAdapter = new EpisodeDeletionAdapter(database);
    }

    @Override
    public void insert(Episode episode) {
        // i() sits in finally, so it runs even when the adapter throws. l() is reached only after
        // g returns normally.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(episode);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // data.local.dao.EpisodeStore
    public void saveEpisode(Episode episode) {
        // The superclass saveEpisode runs between c() and i(). Unlike insert and delete, no b()
        // call comes first here.
        this.database.beginTransaction();
        try {
            super.saveEpisode(episode);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(Episode episode) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(episode);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Observable observeById(long id) {
        // The 1 equals the number of ? in the SQL, and the id goes to position 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM episode WHERE id = ?", 1);
        statement.bindLong(1, id);
        // "episode" names the table that the query reads.
        return RxRoom.createObservable(this.database, false, new String[]{"episode"}, new EpisodeQuery(this, statement));
    }
}
