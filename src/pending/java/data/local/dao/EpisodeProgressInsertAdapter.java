package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.EpisodeProgress;

import app.runnable.i_2;
import v4.e_2;

public final class EpisodeProgressInsertAdapter extends i_2 {
    public EpisodeProgressInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // OR REPLACE: a conflicting stored row is replaced, so saving progress for the same key
        // again overwrites it.
        return "INSERT OR REPLACE INTO `episodeProgress` (`episodeId`,`titleId`,`readingPosition`,`totalImagesCount`) VALUES (?,?,?,?)";
    }

    @Override
    public void d(e_2 statement, Object entity) {
        EpisodeProgress episodeProgress = (EpisodeProgress) entity;
        statement.M0(1, episodeProgress.getEpisodeId());
        statement.M0(2, episodeProgress.getTitleId());
        statement.M0(3, episodeProgress.getReadingPosition());
        // Positions 1 to 4 follow the column order in b(). Reordering either side would swap
        // values between columns.
        statement.M0(4, episodeProgress.getTotalImagesCount());
    }
}
