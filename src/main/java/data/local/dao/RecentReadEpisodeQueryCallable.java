package data.local.dao;

import android.database.Cursor;
import datetime.DateTimeConverter;
import com.vellenor.data.local.entity.RecentReadEpisode;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecentReadEpisodeQueryCallable
implements Callable {
    public final RecentReadEpisodeDaoImpl recentReadEpisodeDao;
    public final androidx.room.RoomSQLiteQuery statement;

    public RecentReadEpisodeQueryCallable(RecentReadEpisodeDaoImpl recentReadEpisodeDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.recentReadEpisodeDao = recentReadEpisodeDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = this.recentReadEpisodeDao.database.query(this.statement);
        try {
            // Capacity is set from the row count so the list never has to grow.
            ArrayList<RecentReadEpisode> arrayList = new ArrayList<RecentReadEpisode>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by fixed position. This works only when the query returns them
                // in the insert's order, titleId first and scrollDirection last.
                long titleId = cursor.getLong(0);
                long episodeId = cursor.getLong(1);
                long episodeNumber = cursor.getLong(2);
                String name = cursor.isNull(3) ? null : cursor.getString(3);
                String thumbnailImageUrl = cursor.isNull(4) ? null : cursor.getString(4);
                String titleName = cursor.isNull(5) ? null : cursor.getString(5);
                String titleThumbnailImageUrl = cursor.isNull(6) ? null : cursor.getString(6);
                String creatorName = cursor.isNull(7) ? null : cursor.getString(7);
                // When the column is NULL, parse() receives null.
                String readDateText = cursor.isNull(8) ? null : cursor.getString(8);
                this.recentReadEpisodeDao.converters.getClass();
                LocalDateTime readDate = DateTimeConverter.parse(readDateText);
                // deleted is written as 1 or 0, and any nonzero value reads as true.
                boolean deleted = cursor.getInt(9) != 0;
                String scrollDirection = cursor.isNull(10) ? null : cursor.getString(10);
                RecentReadEpisode episode = new RecentReadEpisode(titleId, episodeId, episodeNumber, name, thumbnailImageUrl, titleName, titleThumbnailImageUrl, creatorName, readDate, deleted, scrollDirection);
                arrayList.add(episode);
            }
            // An empty result returns an empty list, never null.
            return arrayList;
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released on finalization, so call() can run again with it.
        this.statement.release();
    }
}
