/*
 * Upserts a search keyword together with its creation time, which is formatted to text by the
 * owning SearchHistoryDaoImpl's date-time converter. INSERT OR REPLACE replaces a row that
 * conflicts on a key instead of failing.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchHistory;

public final class SearchHistoryInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public final SearchHistoryDaoImpl dao;


    public SearchHistoryInsertAdapter(SearchHistoryDaoImpl dao, VellenorRoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `searchHistory` (`keyword`,`createdAt`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        SearchHistory value = (SearchHistory) entity;
        // A missing keyword is bound as NULL because bindString does not accept null.
        if (value.getKeyword() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getKeyword());
        }

        String _tmpValue = dao.dateTimeConverter.formatLocalDateTime(value.getCreatedAt());
        // The formatted createdAt is bound without a null check, so the converter must return a
        // non-null string.
        statement.bindString(2, _tmpValue);
    }
}
