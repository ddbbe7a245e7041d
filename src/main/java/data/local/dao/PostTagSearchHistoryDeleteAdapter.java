/*
 * Deletes postTagSearchHistory rows whose name equals the entity's name. A null name is bound as
 * NULL, and because NULL = NULL is not true in SQL, such an entity deletes nothing.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PostTagSearchHistory;

public final class PostTagSearchHistoryDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {


    public PostTagSearchHistoryDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `postTagSearchHistory` WHERE `name` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        PostTagSearchHistory value = (PostTagSearchHistory) entity;
        if (value.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getName());
        }
    }
}
