package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.ReadEpisode;

import java.util.concurrent.atomic.AtomicBoolean;

import app.runnable.x_2;
import app.runnable.z_2;
import r4.d_2;
import ru.o_2;

public final class ReadEpisodeDaoImpl extends OffsetStore {
    public final x_2 database;
    public final ReadEpisodeInsertAdapter insertionAdapter;

    public ReadEpisodeDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ReadEpisodeInsertAdapter(database);
        new AtomicBoolean(false);
    }

    @Override
    public void insert(ReadEpisode readEpisode) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.g(readEpisode);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    /**
     * Returns every readEpisode row with this titleId. The list is empty, not null, when there are
     * none.
     */
    @Override
    public o_2 fetchById(long titleId) {
        // The single ? matches the count 1, and titleId is bound at position 1.
        z_2 statement = z_2.a(1, "SELECT * FROM readEpisode WHERE titleId = ?");
        statement.M0(1, titleId);
        return d_2.a(this.database, new String[]{"readEpisode"}, new ReadEpisodeListQuery(this, statement));
    }
}
