package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.entity.LikeEpisode;

import java.util.concurrent.Callable;

public final class LikeEpisodeQuery implements Callable {
    public final LikeEpisodeDaoImpl dao;
    public final p4.z_2 statement;

    public LikeEpisodeQuery(LikeEpisodeDaoImpl likeEpisodeDaoImpl, p4.z_2 roomSQLiteQuery) {
        this.dao = likeEpisodeDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        p4.x_2 roomDatabase = this.dao.database;
        p4.z_2 roomSQLiteQuery = this.statement;
        Cursor cursor = roomDatabase.k(roomSQLiteQuery);
        try {
            int episodeIdIndex = s4.b_2.a(cursor, "episodeId");
            int likeIndex = s4.b_2.a(cursor, "like");
            LikeEpisode likeEpisode = null;
            // No matching row returns null, and only the first row is read.
            if (cursor.moveToFirst()) {
                long episodeId = cursor.getLong(episodeIdIndex);
                // SQLite has no boolean type, so the column holds an integer and any non-zero
                // value reads as true: 1 or 2 give true, 0 gives false.
                boolean like = cursor.getInt(likeIndex) != 0;
                likeEpisode = new LikeEpisode(episodeId, like);
            }
            return likeEpisode;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
