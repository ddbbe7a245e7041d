package data.local.dao;

import android.database.Cursor;

import com.google.gson.Gson;
import app.converter.GsonHolder;
import app.converter.ImageListTypeCopy;
import com.vellenor.data.local.entity.Episode;
import com.vellenor.util.time.DateTimeConverter;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.runnable.x_2;
import app.runnable.z_2;
import s4.b_2;

/**
 * Callable that reads at most one Episode from the statement it was given. call() returns that
 * Episode, or null when the result has no row.
 */
public final class EpisodeQuery implements Callable {
    public final EpisodeDaoImpl dao;
    public final z_2 statement;

    public EpisodeQuery(EpisodeDaoImpl episodeDaoImpl, z_2 query) {
        this.dao = episodeDaoImpl;
        this.statement = query;
    }

    /**
     * The statement is released only when this object is finalized, so it stays held while the
     * query object is reachable.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        x_2 database = this.dao.database;
        GsonHolder gsonHolder = this.dao.converters;
        Episode episode = null;
        // The cursor is closed in the finally block, both on a normal return and when any null
        // check below throws.
        Cursor cursor = database.k(this.statement);
        try {
            // Each result here is used as the cursor column index for the matching read below.
            int idIndex = b_2.a(cursor, "id");
            int titleIndex = b_2.a(cursor, "title");
            int episodeNumberIndex = b_2.a(cursor, "episodeNumber");
            int nameIndex = b_2.a(cursor, "name");
            int shortNameIndex = b_2.a(cursor, "shortName");
            int scrollDirectionIndex = b_2.a(cursor, "scrollDirection");
            int createdAtIndex = b_2.a(cursor, "createdAt");
            int activatedAtIndex = b_2.a(cursor, "activatedAt");
            int activatedIndex = b_2.a(cursor, "activated");
            int commentableIndex = b_2.a(cursor, "commentable");
            int creatorCommentIndex = b_2.a(cursor, "creatorComment");
            int thumbnailImageUrlIndex = b_2.a(cursor, "thumbnailImageUrl");
            int cardThumbnailImageUrlIndex = b_2.a(cursor, "cardThumbnailImageUrl");
            int likesCountIndex = b_2.a(cursor, "likesCount");
            int readCountIndex = b_2.a(cursor, "readCount");
            int previousEpisodeIdIndex = b_2.a(cursor, "previousEpisodeId");
            int nextEpisodeIdIndex = b_2.a(cursor, "nextEpisodeId");
            int nextEpisodeIndex = b_2.a(cursor, "nextEpisode");
            int imagesIndex = b_2.a(cursor, "images");
            int audioIndex = b_2.a(cursor, "audio");
            int displayAtIndex = b_2.a(cursor, "displayAt");
            int hasAdIndex = b_2.a(cursor, "hasAd");
            // Only the first row is read. An empty result makes call() return null instead of
            // throwing.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String episodeTitle = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                Objects.requireNonNull(gsonHolder);
                Gson gson = gsonHolder.gson;
                // title, nextEpisode and images are stored as JSON text. A NULL in any of them
                // throws NullPointerException, so no partial Episode is ever built.
                Objects.requireNonNull(episodeTitle, "value");
                Episode.Title title = (Episode.Title) gson.c(Episode.Title.class, episodeTitle);
                // A title that parses to null also throws, with this text as the message.
                Objects.requireNonNull(title, "gson.fromJson(value, Episode.Title::class.java)");
                long episodeNumber = cursor.getLong(episodeNumberIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String scrollDirection = cursor.isNull(scrollDirectionIndex) ? null : cursor.getString(scrollDirectionIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String activatedAt = cursor.isNull(activatedAtIndex) ? null : cursor.getString(activatedAtIndex);
                // Booleans are stored as integers: any non-zero value reads as true, and 0 reads
                // as false.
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
                Objects.requireNonNull(nextEpisodeJson, "value");
                Episode.NextEpisode nextEpisode = (Episode.NextEpisode) gson.c(Episode.NextEpisode.class, nextEpisodeJson);
                String imagesJson = cursor.isNull(imagesIndex) ? null : cursor.getString(imagesIndex);
                Objects.requireNonNull(imagesJson, "value");
                Object images = gson.fromJson(imagesJson, new ImageListTypeCopy().type);
                Objects.requireNonNull(images, "gson.fromJson(value, type)");
                // audio and displayAt may be NULL and are passed on as null. The argument order
                // must match the Episode constructor exactly.
                episode = new Episode(id, title, episodeNumber, name, shortName, scrollDirection, createdAt, activatedAt, activated, commentable, creatorComment, thumbnailImageUrl, cardThumbnailImageUrl, likesCount, readCount, previousEpisodeId, nextEpisodeId, nextEpisode, (List) images, cursor.isNull(audioIndex) ? null : cursor.getString(audioIndex), DateTimeConverter.toZonedDateTime(cursor.isNull(displayAtIndex) ? null : cursor.getString(displayAtIndex)), cursor.getInt(hasAdIndex) != 0);
            }
            return episode;
        } finally {
            cursor.close();
        }
    }
}
