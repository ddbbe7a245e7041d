package data.local.dao;

import datetime.DateTimeConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RecentReadEpisode;

import java.time.LocalDateTime;

public final class RecentReadEpisodeInsertionAdapter
extends androidx.room.EntityInsertionAdapter {
    public final RecentReadEpisodeDaoImpl recentReadEpisodeDao;

    public RecentReadEpisodeInsertionAdapter(RecentReadEpisodeDaoImpl recentReadEpisodeDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        this.recentReadEpisodeDao = recentReadEpisodeDaoImpl;
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        // Eleven columns and eleven placeholders. d() binds them by position, 1 to 11, so any
        // column change must update both.
        return "INSERT OR REPLACE INTO `recentReadEpisode` (`titleId`,`episodeId`,`episodeNumber`,`name`,`thumbnailImageUrl`,`titleName`,`titleThumbnailImageUrl`,`creatorName`,`readDate`,`deleted`,`scrollDirection`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object object) {
        RecentReadEpisode episode = (RecentReadEpisode) object;
        // The three ids are primitives and are always bound. Only the text fields below have null
        // branches.
        supportSQLiteStatement.bindLong(1, episode.getTitleId());
        supportSQLiteStatement.bindLong(2, episode.getEpisodeId());
        supportSQLiteStatement.bindLong(3, episode.getEpisodeNumber());
        if (episode.getName() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, episode.getName());
        }
        if (episode.getThumbnailImageUrl() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, episode.getThumbnailImageUrl());
        }
        if (episode.getTitleName() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, episode.getTitleName());
        }
        if (episode.getTitleThumbnailImageUrl() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, episode.getTitleThumbnailImageUrl());
        }
        if (episode.getCreatorName() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, episode.getCreatorName());
        }
        DateTimeConverter converters = this.recentReadEpisodeDao.converters;
        LocalDateTime readDate = episode.getReadDate();
        // null check on the converter before its static formatting call
        converters.getClass();
        // readDate has no null branch here, so a null value is left to format() to handle.
        supportSQLiteStatement.bindString(9, DateTimeConverter.format(readDate));
        // The boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        supportSQLiteStatement.bindLong(10, episode.getDeleted() ? 1L : 0L);
        // A null scrollDirection becomes SQL NULL at the last position.
        if (episode.getScrollDirection() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, episode.getScrollDirection());
        }
    }
}
