package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeEpisode;

public final class LikeEpisodeInsertAdapter extends p4.i_2 {


    public LikeEpisodeInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `likeEpisode` (`episodeId`,`like`) VALUES (?,?)";
    }

    @Override
    public final void d(v4.e_2 statement, Object entity) {
        LikeEpisode value = (LikeEpisode) entity;
        statement.M0(1, value.getEpisodeId());
        // The boolean is stored as an integer, 1 for true and 0 for false. A row conflicting on a
        // key is replaced.
        statement.M0(2, value.getLike() ? 1 : 0);
    }
}
