/*
 * Upserts an episode's like flag, replacing any conflicting row so that the latest flag wins.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeEpisode;

public final class LikeEpisodeInsertAdapter extends androidx.room.EntityInsertionAdapter {


    public LikeEpisodeInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `likeEpisode` (`episodeId`,`like`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        LikeEpisode value = (LikeEpisode) entity;
        statement.bindLong(1, value.getEpisodeId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readers must map the
        // value back the same way.
        statement.bindLong(2, value.getLike() ? 1 : 0);
    }
}
