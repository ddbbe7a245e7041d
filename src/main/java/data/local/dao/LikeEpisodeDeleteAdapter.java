/*
 * Deletes the likeEpisode row for an episode: bind copies the entity's episodeId into the one
 * placeholder, and the base adapter runs the statement for each entity.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeEpisode;

public final class LikeEpisodeDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {


    public LikeEpisodeDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `likeEpisode` WHERE `episodeId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((LikeEpisode) entity).getEpisodeId());
    }
}
