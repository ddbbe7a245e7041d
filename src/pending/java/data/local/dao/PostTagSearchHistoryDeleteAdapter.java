package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PostTagSearchHistory;

public final class PostTagSearchHistoryDeleteAdapter extends p4.i_2 {


    public PostTagSearchHistoryDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `postTagSearchHistory` WHERE `name` = ?";
    }

    @Override
    public final void d(v4.e_2 statement, Object entity) {
        PostTagSearchHistory value = (PostTagSearchHistory) entity;
        // A null name binds SQL NULL. "name = NULL" is never true, so such an entity deletes no
        // row.
        if (value.getName() == null) {
            statement.e1(1);
        } else {
            statement.A0(1, value.getName());
        }
    }
}
