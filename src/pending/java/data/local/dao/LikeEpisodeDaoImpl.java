package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeEpisode;

/**
 * Like flags per episode: single inserts and deletes, a full clear, and observation by episode id.
 */
public final class LikeEpisodeDaoImpl extends LikeEpisodeStore {
    public final p4.x_2 database;
    public final LikeEpisodeInsertAdapter insertAdapter;
    public final LikeEpisodeDeleteAdapter deleteAdapter;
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
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.g(likeEpisode);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }

    @Override // data.local.dao.LikeEpisodeStore
    public final void clearLikeEpisodes() {
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        LikeEpisodeDeleteAllStatement likeEpisodeDeleteAllStatement = this.deleteAllStatement;
        // The statement is taken before c() and returned through c(acquire) in finally after i(),
        // so it goes back whether A() succeeds or throws.
        v4.e_2 acquire = likeEpisodeDeleteAllStatement.a();
        roomDatabase.c();
        try {
            acquire.A();
            roomDatabase.l();
        } finally {
            roomDatabase.i();
            likeEpisodeDeleteAllStatement.c(acquire);
        }
    }

    @Override // data.local.dao.LikeEpisodeStore
    public final void saveLikeEpisode(LikeEpisode likeEpisode) {
        p4.x_2 roomDatabase = this.database;
        // The superclass save runs within this c()/l()/i() bracket; b() is not called here.
        roomDatabase.c();
        try {
            super.saveLikeEpisode(likeEpisode);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }

    @Override // data.local.dao.LikeEpisodeStore
    public final ru.o_2 observeById(long episodeId) {
        // The episode id binds at index 1; LikeEpisodeQuery turns a missing row into null.
        p4.z_2 acquire = p4.z_2.a(1, "SELECT * FROM likeEpisode WHERE episodeId = ?");
        acquire.M0(1, episodeId);
        return r4.d_2.a(this.database, new String[]{"likeEpisode"}, new LikeEpisodeQuery(this, acquire));
    }

    @Override
    public final void delete(Object obj) {
        LikeEpisode likeEpisode = (LikeEpisode) obj;
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.deleteAdapter.e(likeEpisode);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }
}
