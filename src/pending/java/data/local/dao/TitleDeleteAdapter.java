package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Title;

public final class TitleDeleteAdapter extends p4.i_2 {


    public TitleDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Deletes by id alone. No other Title field is bound.
        return "DELETE FROM `title` WHERE `id` = ?";
    }

    @Override
    public final void d(v4.e_2 statement, Object entity) {
        statement.M0(1, ((Title) entity).getId());
    }
}
