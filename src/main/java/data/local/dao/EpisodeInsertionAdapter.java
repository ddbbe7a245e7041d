/*
 * Writes Episode entities into the episode table with INSERT OR REPLACE, so an insert that
 * conflicts on a key overwrites the stored row instead of failing. bind maps the entity's 22
 * fields to placeholders in the column order of createQuery. Structured fields (title,
 * nextEpisode, images) are turned into JSON with the owning DAO's shared Gson, and displayAt into
 * a date-time string.
 */
package data.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Episode;
import com.vellenor.data.local.entity.Image;

import app.converter.ImageListType;
import datetime.DateTimeConverter;

import java.util.List;

public final class EpisodeInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * The owning DAO, read during bind only to reach its converters' Gson instance.
     */
    public final EpisodeDaoImpl dao;

    public EpisodeInsertionAdapter(EpisodeDaoImpl dao, VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Placeholder positions 1 to 22 follow this column list, and bind uses the same positions,
        // so adding or moving a column means changing both.
        return "INSERT OR REPLACE INTO `episode` (`id`,`title`,`episodeNumber`,`name`,`shortName`,`scrollDirection`,`createdAt`,`activatedAt`,`activated`,`commentable`,`creatorComment`,`thumbnailImageUrl`,`cardThumbnailImageUrl`,`likesCount`,`readCount`,`previousEpisodeId`,`nextEpisodeId`,`nextEpisode`,`images`,`audio`,`displayAt`,`hasAd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement db, Object o) {
        Episode value = (Episode) o;
        db.bindLong(1, value.getId());
        // The title is bound as text with no null branch; Gson writes a null value as the JSON
        // text null rather than SQL NULL.
        String titleJson = this.dao.converters.getGson().toJson(value.getTitle());
        db.bindString(2, titleJson);
        db.bindLong(3, value.getEpisodeNumber());
        // Nullable text columns bind SQL NULL explicitly, because bindString does not accept a
        // null value.
        if (value.getName() == null) {
            db.bindNull(4);
        } else {
            db.bindString(4, value.getName());
        }
        if (value.getShortName() == null) {
            db.bindNull(5);
        } else {
            db.bindString(5, value.getShortName());
        }
        if (value.getScrollDirection() == null) {
            db.bindNull(6);
        } else {
            db.bindString(6, value.getScrollDirection());
        }
        if (value.getCreatedAt() == null) {
            db.bindNull(7);
        } else {
            db.bindString(7, value.getCreatedAt());
        }
        if (value.getActivatedAt() == null) {
            db.bindNull(8);
        } else {
            db.bindString(8, value.getActivatedAt());
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
        db.bindLong(9, value.getActivated() ? 1 : 0);
        db.bindLong(10, value.getCommentable() ? 1 : 0);
        if (value.getCreatorComment() == null) {
            db.bindNull(11);
        } else {
            db.bindString(11, value.getCreatorComment());
        }
        if (value.getThumbnailImageUrl() == null) {
            db.bindNull(12);
        } else {
            db.bindString(12, value.getThumbnailImageUrl());
        }
        if (value.getCardThumbnailImageUrl() == null) {
            db.bindNull(13);
        } else {
            db.bindString(13, value.getCardThumbnailImageUrl());
        }
        db.bindLong(14, value.getLikesCount());
        db.bindLong(15, value.getReadCount());
        // Previous and next episode ids are bound as plain longs with no null case.
        db.bindLong(16, value.getPreviousEpisodeId());
        db.bindLong(17, value.getNextEpisodeId());
        String nextEpisodeJson = this.dao.converters.getGson().toJson(value.getNextEpisode());
        db.bindString(18, nextEpisodeJson);
        List<Image> images = value.getImages();
        // The type from ImageListType is passed to toJson so the list is serialized under that
        // declared type rather than only its runtime class.
        com.google.gson.reflect.TypeToken imageListType = new ImageListType();
        String imagesJson = this.dao.converters.getGson().toJson(images, imageListType.getType());
        db.bindString(19, imagesJson);
        if (value.getAudio() == null) {
            db.bindNull(20);
        } else {
            db.bindString(20, value.getAudio());
        }
        // displayAt is turned into text by DateTimeConverter.formatDateTime before binding, and
        // readers must parse that same format.
        db.bindString(21, DateTimeConverter.formatDateTime(value.getDisplayAt()));
        db.bindLong(22, value.getHasAd() ? 1 : 0);
    }
}
