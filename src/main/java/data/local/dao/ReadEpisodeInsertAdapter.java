/*
 * Maps a ReadEpisode entity onto an INSERT OR REPLACE statement for the readEpisode table.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.ReadEpisode;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReadEpisodeInsertAdapter extends EntityInsertionAdapter {
    public ReadEpisodeInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `readEpisode` (`episodeId`,`titleId`,`read`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        ReadEpisode readEpisode = (ReadEpisode) entity;
        statement.bindLong(1, readEpisode.getEpisodeId());
        statement.bindLong(2, readEpisode.getTitleId());
        // The read flag is stored as an integer, 1 for true and 0 for false, which is how
        // ReadEpisodeListQuery decodes it.
        statement.bindLong(3, readEpisode.getRead() ? 1L : 0L);
    }
}
