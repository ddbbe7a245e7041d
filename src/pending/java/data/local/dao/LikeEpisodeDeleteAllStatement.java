package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class LikeEpisodeDeleteAllStatement extends p4.b0_2 {
    public LikeEpisodeDeleteAllStatement(VellenorRoomDatabase room) {
        super(room);
    }

    @Override
    public final String b() {
        // Removes every likeEpisode row; the statement has no WHERE clause and binds no arguments.
        return "DELETE FROM likeEpisode";
    }
}
