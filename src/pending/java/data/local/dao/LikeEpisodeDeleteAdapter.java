package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeEpisode;

public final class LikeEpisodeDeleteAdapter extends p4.i_2 {


    public LikeEpisodeDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Rows are matched by episodeId alone. The like flag plays no part in deletion.
        return "DELETE FROM `likeEpisode` WHERE `episodeId` = ?";
    }

    @Override
    public final void d(v4.e_2 statement, Object entity) {
        statement.M0(1, ((LikeEpisode) entity).getEpisodeId());
    }
}
