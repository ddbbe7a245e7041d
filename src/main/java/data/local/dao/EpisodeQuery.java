/*
 * Reads at most one Episode row and rebuilds the entity. JSON columns (title, nextEpisode, images)
 * are decoded with the DAO's Gson, and displayAt is passed through DateTimeConverter. The
 * Observable built in EpisodeDaoImpl calls call() again on each change to the episode table and
 * reuses this same bound query each time. The query goes back to Room's pool only when this object
 * is finalized. The result is null when no row matches.
 */
package data.local.dao;

import android.database.Cursor;

import com.google.gson.Gson;
import app.converter.GsonWrapper;
import app.converter.ImageListTypeCopy;
import com.vellenor.data.local.entity.Episode;
import datetime.DateTimeConverter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class EpisodeQuery implements Callable {
    public final EpisodeDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EpisodeQuery(EpisodeDaoImpl episodeDaoImpl, RoomSQLiteQuery query) {
        this.dao = episodeDaoImpl;
        this.statement = query;
    }

    /**
     * Released only on garbage collection, because call() may run many times; releasing after the
     * first run would leave later runs with a recycled query.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        RoomDatabase database = this.dao.database;
        GsonWrapper gsonHolder = this.dao.converters;
        Episode episode = null;
        // Runs on whatever thread invokes call(); the cursor is closed in the finally block even
        // if decoding throws.
        Cursor cursor = database.query(this.statement);
        try {
            // Each lookup throws if the column is absent, so a schema that does not match fails
            // here before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int episodeNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeNumber");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortName");
            int scrollDirectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scrollDirection");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int activatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activatedAt");
            int activatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activated");
            int commentableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentable");
            int creatorCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creatorComment");
            int thumbnailImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailImageUrl");
            int cardThumbnailImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardThumbnailImageUrl");
            int likesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likesCount");
            int readCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readCount");
            int previousEpisodeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previousEpisodeId");
            int nextEpisodeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextEpisodeId");
            int nextEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextEpisode");
            int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
            int audioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio");
            int displayAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayAt");
            int hasAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasAd");
            // Only the first row is used; for the id filter bound in EpisodeDaoImpl that is the
            // matching episode. With no row, episode stays null and null is returned.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String episodeTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                Objects.requireNonNull(gsonHolder);
                Gson gson = gsonHolder.getGson();
                // A NULL title column throws a NullPointerException with the message "value"
                // instead of handing null to Gson.
                Objects.requireNonNull(episodeTitle, "value");
                Episode.Title title = (Episode.Title) gson.fromJson(episodeTitle, Episode.Title.class);
                // Gson yields null for the JSON literal null; this check turns that case into an
                // exception instead of a null title.
                Objects.requireNonNull(title, "gson.fromJson(value, Episode.Title::class.java)");
                long episodeNumber = cursor.getLong(episodeNumberIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String scrollDirection = cursor.isNull(scrollDirectionIndex) ? null : cursor.getString(scrollDirectionIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String activatedAt = cursor.isNull(activatedAtIndex) ? null : cursor.getString(activatedAtIndex);
                // SQLite stores booleans as integers, so 1 becomes true, 0 becomes false, and any
                // other nonzero value also becomes true.
                boolean activated = cursor.getInt(activatedIndex) != 0;
                boolean commentable = cursor.getInt(commentableIndex) != 0;
                String creatorComment = cursor.isNull(creatorCommentIndex) ? null : cursor.getString(creatorCommentIndex);
                String thumbnailImageUrl = cursor.isNull(thumbnailImageUrlIndex) ? null : cursor.getString(thumbnailImageUrlIndex);
                String cardThumbnailImageUrl = cursor.isNull(cardThumbnailImageUrlIndex) ? null : cursor.getString(cardThumbnailImageUrlIndex);
                long likesCount = cursor.getLong(likesCountIndex);
                long readCount = cursor.getLong(readCountIndex);
                long previousEpisodeId = cursor.getLong(previousEpisodeIdIndex);
                long nextEpisodeId = cursor.getLong(nextEpisodeIdIndex);
                String nextEpisodeJson = cursor.isNull(nextEpisodeIndex) ? null : cursor.getString(nextEpisodeIndex);
                // The stored text must be non-null, but unlike title the parsed NextEpisode is not
                // null-checked afterwards, so JSON null yields a null nextEpisode.
                Objects.requireNonNull(nextEpisodeJson, "value");
                Episode.NextEpisode nextEpisode = (Episode.NextEpisode) gson.fromJson(nextEpisodeJson, Episode.NextEpisode.class);
                String imagesJson = cursor.isNull(imagesIndex) ? null : cursor.getString(imagesIndex);
                Objects.requireNonNull(imagesJson, "value");
                // The Type from ImageListTypeCopy tells Gson which list type to build; the result
                // comes back as Object and is cast to List in the constructor call.
                Object images = gson.fromJson(imagesJson, new ImageListTypeCopy().getType());
                Objects.requireNonNull(images, "gson.fromJson(value, type)");
                // Arguments must follow the Episode constructor's order. Here audio may be null,
                // displayAt may be null when passed to the converter, and hasAd is decoded like
                // the other integer booleans.
                episode = new Episode(id, title, episodeNumber, name, shortName, scrollDirection, createdAt, activatedAt, activated, commentable, creatorComment, thumbnailImageUrl, cardThumbnailImageUrl, likesCount, readCount, previousEpisodeId, nextEpisodeId, nextEpisode, (List) images, cursor.isNull(audioIndex) ? null : cursor.getString(audioIndex), DateTimeConverter.toZonedDateTime(cursor.isNull(displayAtIndex) ? null : cursor.getString(displayAtIndex)), cursor.getInt(hasAdIndex) != 0);
            }
            return episode;
        } finally {
            // Closing in finally frees the cursor on both the normal return and every exception
            // thrown while parsing.
            cursor.close();
        }
    }
}
