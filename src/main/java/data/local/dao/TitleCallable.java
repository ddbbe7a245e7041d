/*
 * Loads at most one Title from a bound query and rebuilds it column by column, parsing enums, JSON
 * columns and lists along the way. Columns are located by name, so the query may select them in
 * any order but must include each one. Type and status go through valueOf, three JSON columns go
 * through the shared Gson, genres and badges go through the DAO's converters, and creators go
 * through a static parser. The statement is held for repeated runs and released only on finalize.
 */
package data.local.dao;

import android.database.Cursor;

import app.converter.TitleTypeConverter;
import app.gson.GsonProvider;
import com.google.gson.Gson;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.Title;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TitleCallable implements Callable {

    /**
     * Supplies the database and the genre and badge converters.
     */
    public final TitleDaoImpl titleDao;
    public final androidx.room.RoomSQLiteQuery statement;


    public TitleCallable(TitleDaoImpl titleDao, androidx.room.RoomSQLiteQuery statement) {

        this.titleDao = titleDao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase _tmp = titleDao.database;
        Cursor _cursor = _tmp.query(statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent
            // from the result, so every name looked up here must exist in what the query returns.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfShortDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
            int _cursorIndexOfNotice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfIsbn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            int _cursorIndexOfThumbnailImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImageUrl");
            int _cursorIndexOfBgColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
            int _cursorIndexOfPickCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pickCount");
            int _cursorIndexOfLikesCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
            int _cursorIndexOfReadCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readCount");
            int _cursorIndexOfEpisodeCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "episodeCount");
            int _cursorIndexOfTabString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tabString");
            int _cursorIndexOfGenres = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
            int _cursorIndexOfCreators = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creators");
            int _cursorIndexOfBadges = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "badges");
            int _cursorIndexOfAgeRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ageRating");
            int _cursorIndexOfNextEpisode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextEpisode");
            int _cursorIndexOfScrollDirection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scrollDirection");

            // This stays null when the query returns no row, so an id with no matching title
            // yields null.
            Title _result = null;
            // Only the first row is read, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);

                String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfType);
                }

                // valueOf needs the exact constant name: an unknown string throws
                // IllegalArgumentException, and a NULL column passes null, which throws
                // NullPointerException.
                Title.Type _tmpType = Title.Type.valueOf(_tmpValue);
                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }

                String _tmpShortDescription;
                if (_cursor.isNull(_cursorIndexOfShortDescription)) {
                    _tmpShortDescription = null;
                } else {
                    _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
                }

                String _tmpNotice;
                if (_cursor.isNull(_cursorIndexOfNotice)) {
                    _tmpNotice = null;
                } else {
                    _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                }

                // createdAt stays as the stored text and goes to the Title constructor unparsed,
                // unlike the history readers, which convert it to LocalDateTime.
                String _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                }

                String _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpValue_2 = null;
                } else {
                    _tmpValue_2 = _cursor.getString(_cursorIndexOfStatus);
                }

                // The same valueOf rules apply to status: the text must exactly match a constant
                // name.
                Title.Status _tmpStatus = Title.Status.valueOf(_tmpValue_2);
                String _tmpIsbn;
                if (_cursor.isNull(_cursorIndexOfIsbn)) {
                    _tmpIsbn = null;
                } else {
                    _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
                }

                String _tmpThumbnailImageUrl;
                if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
                    _tmpThumbnailImageUrl = null;
                } else {
                    _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
                }

                String _tmpBgColor;
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null;
                } else {
                    _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                }

                // The id and the counts are read as primitives with no NULL check.
                long _tmpPickCount = _cursor.getLong(_cursorIndexOfPickCount);
                long _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
                long _tmpReadCount = _cursor.getLong(_cursorIndexOfReadCount);
                long _tmpEpisodeCount = _cursor.getLong(_cursorIndexOfEpisodeCount);

                String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfTabString)) {
                    _tmpValue_3 = null;
                } else {
                    _tmpValue_3 = _cursor.getString(_cursorIndexOfTabString);
                }

                // JSON columns are parsed with the shared Gson instance.
                Gson gson = GsonProvider.gson;
                // Gson.fromJson returns null for a null string, so a NULL tabString column gives a
                // null TabString rather than an error; the class literal is enough because
                // TabString is not generic.
                Title.TabString _tmpTabString = (Title.TabString) gson.fromJson(_tmpValue_3, Title.TabString.class);


                String _tmpValue_4;
                if (_cursor.isNull(_cursorIndexOfGenres)) {
                    _tmpValue_4 = null;
                } else {
                    _tmpValue_4 = _cursor.getString(_cursorIndexOfGenres);
                }

                // The DAO's StringListParser turns the stored genres text into a list of strings.
                List<String> _tmpGenres = titleDao.genreConverter.parseStringList(_tmpValue_4);

                String _tmpValue_5;
                if (_cursor.isNull(_cursorIndexOfCreators)) {
                    _tmpValue_5 = null;
                } else {
                    _tmpValue_5 = _cursor.getString(_cursorIndexOfCreators);
                }

                // parseCreators is static on TitleTypeConverter, so the DAO's titleConverter
                // instance plays no part here.
                ArrayList _tmpCreators = TitleTypeConverter.parseCreators(_tmpValue_5);
                String _tmpValue_6;
                if (_cursor.isNull(_cursorIndexOfBadges)) {
                    _tmpValue_6 = null;
                } else {
                    _tmpValue_6 = _cursor.getString(_cursorIndexOfBadges);
                }

                // The DAO's BadgeListConverter parses the badges JSON into a list.
                List<Badge> _tmpBadges = titleDao.badgeConverter.fromJson(_tmpValue_6);

                String _tmpValue_7;
                if (_cursor.isNull(_cursorIndexOfAgeRating)) {
                    _tmpValue_7 = null;
                } else {
                    _tmpValue_7 = _cursor.getString(_cursorIndexOfAgeRating);
                }

                // The age rating is stored as JSON, and a NULL column again yields null.
                Title.AgeRating _tmpAgeRating = (Title.AgeRating) gson.fromJson(_tmpValue_7, Title.AgeRating.class);

                String _tmpValue_8;
                if (_cursor.isNull(_cursorIndexOfNextEpisode)) {
                    _tmpValue_8 = null;
                } else {
                    _tmpValue_8 = _cursor.getString(_cursorIndexOfNextEpisode);
                }

                // The next-episode details are stored as JSON and parsed the same way.
                Title.NextEpisode _tmpNextEpisode = (Title.NextEpisode) gson.fromJson(_tmpValue_8, Title.NextEpisode.class);

                String _tmpScrollDirection;
                if (_cursor.isNull(_cursorIndexOfScrollDirection)) {
                    _tmpScrollDirection = null;
                } else {
                    _tmpScrollDirection = _cursor.getString(_cursorIndexOfScrollDirection);
                }

                // The arguments must follow the Title constructor's parameter order exactly;
                // several are Strings, so a swap would still compile.
                _result = new Title(_tmpId, _tmpType, _tmpName, _tmpDescription, _tmpShortDescription, _tmpNotice, _tmpValue_1, _tmpStatus, _tmpIsbn, _tmpThumbnailImageUrl, _tmpBgColor, _tmpPickCount, _tmpLikesCount, _tmpReadCount, _tmpEpisodeCount, _tmpTabString, _tmpGenres, _tmpCreators, _tmpBadges, _tmpAgeRating, _tmpNextEpisode, _tmpScrollDirection);
            }
            return _result;
        } finally {
            // Only the cursor is closed, because the statement is reused on each emission.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the held statement to Room once the callable is finalized, since call never
        // releases it.
        statement.release();
    }
}
