package data.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Episode;

/**
 * Deletes one episode by id. Every other field of the Episode passed in is ignored.
 */
public final class EpisodeDeletionAdapter extends androidx.room.EntityInsertionAdapter {
    public EpisodeDeletionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `episode` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement db, Object o) {
        db.bindLong(1, ((Episode) o).getId());
    }
}
