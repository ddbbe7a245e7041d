package data.local.dao;

import app.converter.GsonHolder;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Episode;
import com.vellenor.util.time.DateTimeConverter;

import app.runnable.x_2;
import app.runnable.z_2;
import r4.d_2;
import ru.o_2;

public final class EpisodeDaoImpl extends EpisodeStore {
    public final x_2 database;
    public final EpisodeInsertionAdapter insertionAdapter;
    public final EpisodeDeletionAdapter deletionAdapter;
    public final GsonHolder converters = new GsonHolder();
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
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.g(episode);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override // data.local.dao.EpisodeStore
    public void saveEpisode(Episode episode) {
        // The superclass saveEpisode runs between c() and i(). Unlike insert and delete, no b()
        // call comes first here.
        this.database.c();
        try {
            super.saveEpisode(episode);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void delete(Episode episode) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.e(episode);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public o_2 observeById(long id) {
        // The 1 equals the number of ? in the SQL, and the id goes to position 1.
        z_2 statement = z_2.a(1, "SELECT * FROM episode WHERE id = ?");
        statement.M0(1, id);
        // "episode" names the table that the query reads.
        return d_2.a(this.database, new String[]{"episode"}, new EpisodeQuery(this, statement));
    }
}
