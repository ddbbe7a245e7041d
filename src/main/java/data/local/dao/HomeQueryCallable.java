/*
 * Runs a prepared Room query on the DAO's database and turns each result row into a Home,
 * rebuilding the payload from its JSON text through the DAO's converter. The cursor is closed even
 * when parsing throws. The pooled query is released when the callable is finalized.
 */
package data.local.dao;

import android.database.Cursor;
import com.vellenor.data.local.entity.Home;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HomeQueryCallable
implements Callable {
    public final HomeDaoImpl homeDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public HomeQueryCallable(HomeDaoImpl homeDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.homeDao = homeDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws JSONException {
        Cursor cursor = this.homeDao.database.query(this.statement);
        try {
            ArrayList<Home> arrayList = new ArrayList<Home>(cursor.getCount());
            while (cursor.moveToNext()) {
                String payloadJson = null;
                // Columns are read by position (0 id, 1 type, 2 payload), so the query must select
                // them in that order.
                String id = cursor.isNull(0) ? null : cursor.getString(0);
                String type = cursor.isNull(1) ? null : cursor.getString(1);
                if (!cursor.isNull(2)) {
                    payloadJson = cursor.getString(2);
                }
                Home.HomePayload homePayload = this.homeDao.converters.parseHomePayload(payloadJson);
                arrayList.add(new Home(id, type, homePayload));
            }
            return arrayList;
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
