/*
 * Deletes an interview row by id: bind puts the entity's id into the single placeholder, and the
 * base adapter runs the statement for each entity it is given.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Interview;

public final class InterviewDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {


    public InterviewDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `interview` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, ((Interview) entity).getId());
    }
}
