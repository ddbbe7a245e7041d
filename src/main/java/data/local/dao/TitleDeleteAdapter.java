/*
 * Deletes a title row by id: bind copies the entity's id into the single placeholder, and the base
 * adapter runs the statement for each entity.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Title;

public final class TitleDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {


    public TitleDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `title` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((Title) entity).getId());
    }
}
