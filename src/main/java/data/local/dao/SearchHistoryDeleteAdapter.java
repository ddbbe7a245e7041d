/*
 * Deletes searchHistory rows whose keyword equals the entity's keyword. A null keyword is bound as
 * NULL, which matches no row because NULL = NULL is not true in SQL.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchHistory;

public final class SearchHistoryDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {


    public SearchHistoryDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `searchHistory` WHERE `keyword` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        SearchHistory value = (SearchHistory) entity;
        if (value.getKeyword() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getKeyword());
        }
    }
}
