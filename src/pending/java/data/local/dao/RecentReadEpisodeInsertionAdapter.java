package data.local.dao;

import app.time.DateTimeConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RecentReadEpisode;

import java.time.LocalDateTime;

public final class RecentReadEpisodeInsertionAdapter
extends p4.i_2 {
    public final RecentReadEpisodeDaoImpl recentReadEpisodeDao;

    public RecentReadEpisodeInsertionAdapter(RecentReadEpisodeDaoImpl recentReadEpisodeDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        this.recentReadEpisodeDao = recentReadEpisodeDaoImpl;
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // Eleven columns and eleven placeholders. d() binds them by position, 1 to 11, so any
        // column change must update both.
        return "INSERT OR REPLACE INTO `recentReadEpisode` (`titleId`,`episodeId`,`episodeNumber`,`name`,`thumbnailImageUrl`,`titleName`,`titleThumbnailImageUrl`,`creatorName`,`readDate`,`deleted`,`scrollDirection`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(v4.e_2 supportSQLiteStatement, Object object) {
        RecentReadEpisode episode = (RecentReadEpisode) object;
        // The three ids are primitives and are always bound. Only the text fields below have null
        // branches.
        supportSQLiteStatement.M0(1, episode.getTitleId());
        supportSQLiteStatement.M0(2, episode.getEpisodeId());
        supportSQLiteStatement.M0(3, episode.getEpisodeNumber());
        if (episode.getName() == null) {
            supportSQLiteStatement.e1(4);
        } else {
            supportSQLiteStatement.A0(4, episode.getName());
        }
        if (episode.getThumbnailImageUrl() == null) {
            supportSQLiteStatement.e1(5);
        } else {
            supportSQLiteStatement.A0(5, episode.getThumbnailImageUrl());
        }
        if (episode.getTitleName() == null) {
            supportSQLiteStatement.e1(6);
        } else {
            supportSQLiteStatement.A0(6, episode.getTitleName());
        }
        if (episode.getTitleThumbnailImageUrl() == null) {
            supportSQLiteStatement.e1(7);
        } else {
            supportSQLiteStatement.A0(7, episode.getTitleThumbnailImageUrl());
        }
        if (episode.getCreatorName() == null) {
            supportSQLiteStatement.e1(8);
        } else {
            supportSQLiteStatement.A0(8, episode.getCreatorName());
        }
        DateTimeConverter converters = this.recentReadEpisodeDao.converters;
        LocalDateTime readDate = episode.getReadDate();
        // null check on the converter before its static formatting call
        converters.getClass();
        // readDate has no null branch here, so a null value is left to format() to handle.
        supportSQLiteStatement.A0(9, DateTimeConverter.format(readDate));
        // The boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        supportSQLiteStatement.M0(10, episode.getDeleted() ? 1L : 0L);
        // A null scrollDirection becomes SQL NULL at the last position.
        if (episode.getScrollDirection() == null) {
            supportSQLiteStatement.e1(11);
        } else {
            supportSQLiteStatement.A0(11, episode.getScrollDirection());
        }
    }
}
