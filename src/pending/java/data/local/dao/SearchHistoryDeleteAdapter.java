package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchHistory;

public final class SearchHistoryDeleteAdapter extends p4.i_2 {


    public SearchHistoryDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `searchHistory` WHERE `keyword` = ?";
    }

    @Override
    public final void d(v4.e_2 statement, Object entity) {
        SearchHistory value = (SearchHistory) entity;
        // A null keyword binds SQL NULL. "keyword = NULL" is never true, so nothing is deleted.
        if (value.getKeyword() == null) {
            statement.e1(1);
        } else {
            statement.A0(1, value.getKeyword());
        }
    }
}
