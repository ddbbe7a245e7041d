/*
 * Writes a LatestNoticeId into the latestNoticeId table, replacing any row that collides on a
 * unique or primary key.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestNoticeId;

public final class LatestNoticeIdInsertionAdapter
extends androidx.room.EntityInsertionAdapter {
    public LatestNoticeIdInsertionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `latestNoticeId` (`id`) VALUES (?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // Placeholder 1, the only one, takes the entity's id as an integer value.
        supportSQLiteStatement.bindLong(1, ((LatestNoticeId) object).getId());
    }
}
