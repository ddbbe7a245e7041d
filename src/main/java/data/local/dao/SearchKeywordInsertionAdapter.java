/*
 * Saves search keywords with their list position using INSERT OR REPLACE, so a row that conflicts
 * on a key is replaced instead of making the insert fail.
 */
package data.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.SearchKeyword;

public final class SearchKeywordInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public SearchKeywordInsertionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `searchKeyword` (`keyword`,`listOrder`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement db, Object o) {
        SearchKeyword value = (SearchKeyword) o;
        // A null keyword is bound as SQL NULL, because bindString does not accept null.
        if (value.getKeyword() == null) {
            db.bindNull(1);
        } else {
            db.bindString(1, value.getKeyword());
        }
        // listOrder is always bound as an integer, with no null case.
        db.bindLong(2, value.getListOrder());
    }
}
