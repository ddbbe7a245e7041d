/*
 * Maps the first row of a bound interview query into an Interview, or returns null when the result
 * is empty. Column positions are resolved by name before reading, and nullable text columns become
 * null. The text activatedAt column is parsed with DateTimeConverter, and the images JSON column
 * is decoded with the DAO's Gson wrapper. The bound query stays with this Callable for repeated
 * runs and goes back to Room's pool on finalization.
 */
package data.local.dao;

import android.database.Cursor;
import app.converter.GsonWrapper;
import app.converter.ImageListTypeCopy;
import com.vellenor.data.local.entity.Interview;
import datetime.DateTimeConverter;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.Callable;

public final class InterviewQuery implements Callable {
    public final InterviewDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public InterviewQuery(InterviewDaoImpl interviewDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = interviewDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        InterviewDaoImpl interviewDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = interviewDaoImpl.database;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery);
        try {
            // getColumnIndexOrThrow fails fast when a column is missing from the result, so a
            // schema change surfaces here instead of as a misread value.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int subNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subName");
            int editorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "editor");
            int editorProfileImageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "editorProfileImageUrl");
            int cardThumbnailImageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cardThumbnailImageUrl");
            int activatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "activatedAt");
            int likesCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "likesCount");
            int imagesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "images");
            Interview interview = null;
            String images = null;
            // Only the first row is used; any later rows are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String subName = cursor.isNull(subNameIndex) ? null : cursor.getString(subNameIndex);
                String editor = cursor.isNull(editorIndex) ? null : cursor.getString(editorIndex);
                String editorProfileImageUrl = cursor.isNull(editorProfileImageUrlIndex) ? null : cursor.getString(editorProfileImageUrlIndex);
                String cardThumbnailImageUrl = cursor.isNull(cardThumbnailImageUrlIndex) ? null : cursor.getString(cardThumbnailImageUrlIndex);
                String activatedAtText = cursor.isNull(activatedAtIndex) ? null : cursor.getString(activatedAtIndex);
                interviewDaoImpl.dateTimeConverter.getClass();
                // activatedAt is stored as text, and a NULL column passes null to parse.
                ZonedDateTime parse = DateTimeConverter.parse(activatedAtText);
                long likesCount = cursor.getLong(likesCountIndex);
                // images stays null when the column is NULL. Gson's fromJson returns null for a
                // null string, so the Interview then gets a null list rather than an empty one.
                if (!cursor.isNull(imagesIndex)) {
                    images = cursor.getString(imagesIndex);
                }
                GsonWrapper imagesConverter = interviewDaoImpl.imagesConverter;
                imagesConverter.getClass();
                // The TypeToken subclass carries the full generic type of the list, so Gson can
                // build typed elements instead of raw maps.
                com.google.gson.reflect.TypeToken typeToken = new ImageListTypeCopy();
                Object fromJson = imagesConverter.getGson().fromJson(images, typeToken.getType());
                interview = new Interview(id, name, subName, editor, editorProfileImageUrl, cardThumbnailImageUrl, parse, likesCount, (List) fromJson);
            }
            return interview;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the pooled statement once this Callable is collected. It cannot be released after
     * call(), because RxRoom runs call() again on each change.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
