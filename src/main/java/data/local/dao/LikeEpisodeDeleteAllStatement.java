/*
 * Supplies the parameterless SQL that removes every likeEpisode row. SharedSQLiteStatement
 * compiles it once, and LikeEpisodeDaoImpl.clearLikeEpisodes reuses it.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class LikeEpisodeDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public LikeEpisodeDeleteAllStatement(VellenorRoomDatabase room) {
        super(room);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM likeEpisode";
    }
}
