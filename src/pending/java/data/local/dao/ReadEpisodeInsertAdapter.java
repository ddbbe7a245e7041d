package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.ReadEpisode;

import app.runnable.i_2;
import v4.e_2;

public final class ReadEpisodeInsertAdapter extends i_2 {
    public ReadEpisodeInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // OR REPLACE: when a new row conflicts with a stored one on a unique key, the stored row
        // is replaced.
        return "INSERT OR REPLACE INTO `readEpisode` (`episodeId`,`titleId`,`read`) VALUES (?,?,?)";
    }

    @Override
    public void d(e_2 statement, Object entity) {
        ReadEpisode readEpisode = (ReadEpisode) entity;
        statement.M0(1, readEpisode.getEpisodeId());
        statement.M0(2, readEpisode.getTitleId());
        // Positions 1 to 3 follow the column list in b(). read is stored as 1 or 0.
        statement.M0(3, readEpisode.getRead() ? 1L : 0L);
    }
}
