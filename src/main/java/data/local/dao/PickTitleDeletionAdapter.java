/*
 * Deletes a single pickTitle row by its titleId; Room binds each entity handed to the adapter and
 * runs this statement for it.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PickTitle;

public final class PickTitleDeletionAdapter
extends androidx.room.EntityDeletionOrUpdateAdapter {
    public PickTitleDeletionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `pickTitle` WHERE `titleId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object object) {
        // Only titleId is bound, so the entity's other fields play no part in which row is
        // removed.
        supportSQLiteStatement.bindLong(1, ((PickTitle) object).getTitleId());
    }
}
