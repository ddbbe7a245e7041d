/*
 * Binds EpisodeProgress entities to an insert statement for the episodeProgress table, for use by
 * Room's insertion adapter machinery.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.EpisodeProgress;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EpisodeProgressInsertAdapter extends EntityInsertionAdapter {
    public EpisodeProgressInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing key overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `episodeProgress` (`episodeId`,`titleId`,`readingPosition`,`totalImagesCount`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        EpisodeProgress episodeProgress = (EpisodeProgress) entity;
        // Placeholder indexes are 1-based and must follow the column order in createQuery:
        // episodeId, titleId, readingPosition, totalImagesCount.
        statement.bindLong(1, episodeProgress.getEpisodeId());
        statement.bindLong(2, episodeProgress.getTitleId());
        statement.bindLong(3, episodeProgress.getReadingPosition());
        statement.bindLong(4, episodeProgress.getTotalImagesCount());
    }
}
