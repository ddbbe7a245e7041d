/*
 * Maps the result of a prepared titleList query to a list of TitleList objects, serving as the
 * body of the Room Flow built in TitleListDaoImpl.observeByType. Each call opens a new cursor and
 * resolves the 19 column indices by name. Text columns go through enum valueOf, the shared Gson,
 * the DAO's genre and badge converters, DateTimeConverter and TrackingLogMapConverter, and the
 * cursor is closed in finally. The bound query is kept across calls and released only in finalize,
 * because the flow can run it again every time the table changes.
 */
package data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.TitleList;
import com.vellenor.data.local.entity.TitleStatus;
import com.vellenor.data.local.entity.TitleType;

import app.converter.TrackingLogMapConverter;
import app.gson.GsonProvider;
import datetime.DateTimeConverter;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TitleListCallable implements Callable {
    /**
     * Supplies the database used for the query and the genres and badges converters shared with
     * getByType.
     */
    public final TitleListDaoImpl dao;
    /**
     * Query already bound by the DAO; reused on every call and released in finalize.
     */
    public final RoomSQLiteQuery statement;

    public TitleListCallable(TitleListDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        ArrayList arrayList;
        // The cursor is closed in finally, so it is not leaked even when a column conversion
        // throws.
        Cursor queryColumnReferencedColumns = this.dao.database.query(this.statement);
        try {
            // Indices are found by column name, so the column order produced by SELECT * does not
            // matter, but a missing column makes CursorUtil throw an IllegalArgumentException
            // before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "listOrder");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "status");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "listThumbnailImageUrl");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "shortDescription");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "creator");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "genres");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "badges");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "likesCount");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "readCount");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "episodeCount");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "activatedAt");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "createdAt");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "latestEpisode");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "localType");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "modelTrackingLog");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(queryColumnReferencedColumns, "realId");
            // Sized to the row count so the list does not grow while rows are added.
            arrayList = new ArrayList(queryColumnReferencedColumns.getCount());
            while (queryColumnReferencedColumns.moveToNext()) {
                // id, listOrder and the three count columns are read as numbers with no null
                // check.
                long j = queryColumnReferencedColumns.getLong(columnIndexOrThrow);
                int i = queryColumnReferencedColumns.getInt(columnIndexOrThrow2);
                String string = queryColumnReferencedColumns.isNull(columnIndexOrThrow3) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow3);
                String string2 = queryColumnReferencedColumns.isNull(columnIndexOrThrow4) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow4);
                // valueOf needs the exact constant name: a null type throws NullPointerException
                // and an unknown name throws IllegalArgumentException, so one bad row fails the
                // whole query instead of being skipped.
                TitleType valueOf = TitleType.valueOf(string2);
                String string3 = queryColumnReferencedColumns.isNull(columnIndexOrThrow5) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow5);
                // The status column follows the same rule as type, with TitleStatus constants.
                TitleStatus valueOf2 = TitleStatus.valueOf(string3);
                String string4 = queryColumnReferencedColumns.isNull(columnIndexOrThrow6) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow6);
                String string5 = queryColumnReferencedColumns.isNull(columnIndexOrThrow7) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow7);
                String string6 = queryColumnReferencedColumns.isNull(columnIndexOrThrow8) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow8);
                // The creator column holds JSON decoded with the shared GsonProvider Gson; a null
                // column gives a null creator, since Gson returns null for null input.
                Object fromJson = GsonProvider.gson.fromJson(string6, TitleList.Creator.class);
                TitleList.Creator creator = (TitleList.Creator) fromJson;
                String string7 = queryColumnReferencedColumns.isNull(columnIndexOrThrow9) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow9);
                // Genres and badges are read with the DAO's converter instances, so whatever
                // writes these columns must use the format those converters parse.
                List<String> parseStringList = this.dao.genresConverter.parseStringList(string7);
                String string8 = queryColumnReferencedColumns.isNull(columnIndexOrThrow10) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow10);
                List<Badge> fromJson2 = this.dao.badgesConverter.fromJson(string8);
                long j2 = queryColumnReferencedColumns.getLong(columnIndexOrThrow11);
                long j3 = queryColumnReferencedColumns.getLong(columnIndexOrThrow12);
                long j4 = queryColumnReferencedColumns.getLong(columnIndexOrThrow13);
                String string9 = queryColumnReferencedColumns.isNull(columnIndexOrThrow14) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow14);
                // activatedAt and createdAt are stored as text and parsed into ZonedDateTime by
                // DateTimeConverter.
                ZonedDateTime parseDateTime = DateTimeConverter.parseDateTime(string9);
                String string10 = queryColumnReferencedColumns.isNull(columnIndexOrThrow15) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow15);
                ZonedDateTime parseDateTime2 = DateTimeConverter.parseDateTime(string10);
                String string11 = queryColumnReferencedColumns.isNull(columnIndexOrThrow16) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow16);
                // latestEpisode is also JSON, decoded with the same Gson as creator.
                TitleList.LatestEpisode latestEpisode = (TitleList.LatestEpisode) GsonProvider.gson.fromJson(string11, TitleList.LatestEpisode.class);
                // Arguments follow the TitleList constructor order. localType and realId are
                // nullable strings read inline, and modelTrackingLog is parsed into a map by
                // TrackingLogMapConverter.
                arrayList.add(new TitleList(j, i, string, valueOf, valueOf2, string4, string5, creator, parseStringList, fromJson2, j2, j3, j4, parseDateTime, parseDateTime2, latestEpisode, queryColumnReferencedColumns.isNull(columnIndexOrThrow17) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow17), TrackingLogMapConverter.parseStringMap(queryColumnReferencedColumns.isNull(columnIndexOrThrow18) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow18)), queryColumnReferencedColumns.isNull(columnIndexOrThrow19) ? null : queryColumnReferencedColumns.getString(columnIndexOrThrow19)));
            }
            // A query with no matching rows yields an empty list, not null.
            return arrayList;
        } finally {
            queryColumnReferencedColumns.close();
        }
    }

    @Override
    public void finalize() {
        // Gives the bound query back to Room's shared pool; this happens only when the callable is
        // finalized, not after each call.
        this.statement.release();
    }
}
