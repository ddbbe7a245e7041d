/*
 * Runs a prepared query and builds a Season from every row, turning the episodes column from JSON
 * text back into a list. Columns are looked up by name, so their order in the query does not
 * matter, but all five must be present. The cursor is closed in every case, and the pooled query
 * is released when the callable is finalized.
 */
package data.local.dao;

import android.database.Cursor;
import app.converter.EpisodeListTypeCopy;
import app.gson.GsonProvider;
import com.vellenor.data.local.entity.Season;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SeasonQueryCallable
implements Callable {
    public final SeasonDaoImpl seasonDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public SeasonQueryCallable(SeasonDaoImpl seasonDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.seasonDao = seasonDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = this.seasonDao.database.query(this.statement);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a query that omits, say,
            // episodes fails before any row is read.
            int titleIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "titleId");
            int seasonNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "seasonNumber");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int episodesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episodes");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList<Season> arrayList = new ArrayList<Season>(cursor.getCount());
            while (cursor.moveToNext()) {
                long titleId = cursor.getLong(titleIdIndex);
                int seasonNumber = cursor.getInt(seasonNumberIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String episodesJson;
                if (cursor.isNull(episodesIndex)) {
                    episodesJson = null;
                } else {
                    episodesJson = cursor.getString(episodesIndex);
                }
                // null check on the converter; the episode list is parsed with the shared Gson instance
                this.seasonDao.converters.getClass();
                // A NULL episodes column throws here rather than yielding an empty list, so every
                // stored season must carry its episodes JSON.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodesJson, "value");
                // EpisodeListTypeCopy gives Gson the generic list type, so the elements come back
                // as Season.Episode objects rather than generic maps.
                Object parsed = GsonProvider.gson.fromJson(episodesJson, new EpisodeListTypeCopy().getType());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "GsonProvider.gson.fromJs\u2026ason.Episode>>() {}.type)");
                List episodes = (List) parsed;
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                arrayList.add(new Season(titleId, seasonNumber, name, episodes, id));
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
