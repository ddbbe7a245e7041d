/*
 * Turns the first row of a bound likeEpisode query into a LikeEpisode, or returns null when
 * nothing matches. RxRoom calls it again on each change to the table.
 */
package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.entity.LikeEpisode;

import java.util.concurrent.Callable;

public final class LikeEpisodeQuery implements Callable {
    public final LikeEpisodeDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public LikeEpisodeQuery(LikeEpisodeDaoImpl likeEpisodeDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = likeEpisodeDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery);
        try {
            int episodeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episodeId");
            int likeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "like");
            LikeEpisode likeEpisode = null;
            if (cursor.moveToFirst()) {
                long episodeId = cursor.getLong(episodeIdIndex);
                // SQLite has no boolean type, so like is stored as an integer: 0 gives false and
                // any other value, such as 1, gives true.
                boolean like = cursor.getInt(likeIndex) != 0;
                likeEpisode = new LikeEpisode(episodeId, like);
            }
            return likeEpisode;
        } finally {
            cursor.close();
        }
    }

    /**
     * Releases the pooled query once this Callable is collected, since the query is reused across
     * every re-run.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
