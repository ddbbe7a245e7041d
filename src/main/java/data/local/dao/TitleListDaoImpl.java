package data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.TitleList;
import com.vellenor.data.local.entity.TitleStatus;
import com.vellenor.data.local.entity.TitleType;

import app.converter.BadgeListConverter;
import app.converter.StringListParser;
import app.converter.TrackingLogMapConverter;
import app.gson.GsonProvider;
import datetime.DateTimeConverter;
import statusconverter.TitleStatusConverter;
import app.converter.TitleTypeConverter;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room DAO for the titleList table. Each localType value selects its own list, read in listOrder
 * order.
 */
public final class TitleListDaoImpl extends TitleListStore {
    public final DateTimeConverter dateConverter = new DateTimeConverter();
    public final BadgeListConverter badgesConverter = new BadgeListConverter();
    public final StringListParser genresConverter = new StringListParser();
    public final RoomDatabase database;
    public final TitleListDeleteByLocalTypeStatement deleteStatement;
    public final TitleListInsertionAdapter insertAdapter;
    public final TrackingLogMapConverter creatorConverter = new TrackingLogMapConverter();
    public final TitleTypeConverter typeConverter = new TitleTypeConverter();
    public final TitleStatusConverter statusConverter = new TitleStatusConverter();

    public TitleListDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new TitleListInsertionAdapter(this, vellenorRoomDatabase);
        new AtomicBoolean(false);
        this.deleteStatement = new TitleListDeleteByLocalTypeStatement(vellenorRoomDatabase);
    }

    /**
     * The whole batch is inserted in one transaction, so either every row is written or none is.
     */
    @Override
    public void insertAll(List<? extends TitleList> searchResults) {
        // This is a blocking call and must not run inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(searchResults);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the rows of one localType. A null localType is bound as NULL, and since localType =
     * NULL is never true in SQL, nothing is deleted.
     */
    @Override
    public void clearByType(String localType) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it returns to the pool even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        if (localType == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, localType);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }

    /**
     * The inherited save runs inside one transaction, so all of its writes commit together or not
     * at all.
     */
    @Override
    public void saveTitleList(String localType, List<TitleList> titles) {
        this.database.beginTransaction();
        try {
            super.saveTitleList(localType, titles);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Blocking read of one localType's list in listOrder order. A null localType matches no rows,
     * so the result is an empty list.
     */
    @Override
    public ArrayList getByType(String localType) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM titleList WHERE localType = ? ORDER BY listOrder ASC", 1);
        if (localType == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, localType);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = this.database.query(roomSQLiteQueryAcquire);
        try {
            // Columns are looked up by name. This mapping must stay in step with
            // TitleListCallable, which repeats it for the observed query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "listOrder");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "listThumbnailImageUrl");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "shortDescription");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "creator");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "genres");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "badges");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "likesCount");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "readCount");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "episodeCount");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "activatedAt");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdAt");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "latestEpisode");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localType");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modelTrackingLog");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "realId");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                long j = cursorQuery.getLong(columnIndexOrThrow);
                int i = cursorQuery.getInt(columnIndexOrThrow2);
                String string = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                // type and status must hold exact TitleType and TitleStatus constant names.
                // valueOf throws otherwise, and the whole read fails.
                TitleType titleTypeValueOf = TitleType.valueOf(string2);
                String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                TitleStatus titleStatusValueOf = TitleStatus.valueOf(string3);
                String string4 = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                String string5 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                String string6 = cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8);
                Object fromJson = GsonProvider.gson.fromJson(string6, TitleList.Creator.class);
                TitleList.Creator creator = (TitleList.Creator) fromJson;
                String string7 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                List<String> parseStringList = this.genresConverter.parseStringList(string7);
                String string8 = cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10);
                List<Badge> fromJson2 = this.badgesConverter.fromJson(string8);
                long j2 = cursorQuery.getLong(columnIndexOrThrow11);
                long j3 = cursorQuery.getLong(columnIndexOrThrow12);
                long j4 = cursorQuery.getLong(columnIndexOrThrow13);
                String string9 = cursorQuery.isNull(columnIndexOrThrow14) ? null : cursorQuery.getString(columnIndexOrThrow14);
                ZonedDateTime parseDateTime = DateTimeConverter.parseDateTime(string9);
                String string10 = cursorQuery.isNull(columnIndexOrThrow15) ? null : cursorQuery.getString(columnIndexOrThrow15);
                ZonedDateTime parseDateTime2 = DateTimeConverter.parseDateTime(string10);
                String string11 = cursorQuery.isNull(columnIndexOrThrow16) ? null : cursorQuery.getString(columnIndexOrThrow16);
                TitleList.LatestEpisode latestEpisode = (TitleList.LatestEpisode) GsonProvider.gson.fromJson(string11, TitleList.LatestEpisode.class);
                // Arguments follow the TitleList constructor order. localType and realId stay null
                // when their columns are NULL.
                arrayList.add(new TitleList(j, i, string, titleTypeValueOf, titleStatusValueOf, string4, string5, creator, parseStringList, fromJson2, j2, j3, j4, parseDateTime, parseDateTime2, latestEpisode, cursorQuery.isNull(columnIndexOrThrow17) ? null : cursorQuery.getString(columnIndexOrThrow17), TrackingLogMapConverter.parseStringMap(cursorQuery.isNull(columnIndexOrThrow18) ? null : cursorQuery.getString(columnIndexOrThrow18)), cursorQuery.isNull(columnIndexOrThrow19) ? null : cursorQuery.getString(columnIndexOrThrow19)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released in finally. This one-shot query is not
            // reused, unlike the one handed to TitleListCallable.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    // Flow that re-runs the query whenever the titleList table changes
    @Override
    public kotlinx.coroutines.flow.Flow observeByType(String localType) {
        // The query is bound once here and is then owned by TitleListCallable, which reuses it on
        // every re-run and releases it in finalize. It must not be released here.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM titleList WHERE localType = ? ORDER BY listOrder ASC", 1);
        if (localType == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, localType);
        }
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"titleList"}, new TitleListCallable(this, roomSQLiteQueryAcquire));
    }
}
