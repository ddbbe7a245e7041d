/*
 * Turns every interviewRelatedContent row matching the bound query into an InterviewRelatedContent
 * entity and returns them as a list. The type column is decoded as an enum name and the payload
 * column as JSON through the DAO's Gson. The list may be empty but is never null. The query is
 * reused across Observable re-runs and released only in finalize.
 */
package data.local.dao;

import android.database.Cursor;

import app.converter.GsonWrapper;
import com.vellenor.data.local.entity.InterviewRelatedContent;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class InterviewRelatedContentQuery implements Callable {
    public final InterviewRelatedContentDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public InterviewRelatedContentQuery(InterviewRelatedContentDaoImpl interviewRelatedContentDaoImpl, RoomSQLiteQuery query) {
        this.dao = interviewRelatedContentDaoImpl;
        this.statement = query;
    }

    @Override
    public void finalize() {
        // Release happens at garbage collection so that each re-run of call() can still use the
        // bound query.
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        RoomDatabase database = this.dao.database;
        GsonWrapper gsonWrapper = this.dao.converters;
        Cursor cursor = database.query(this.statement);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int interviewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interviewId");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
            // Sized from the row count up front; with no matching rows the loop never runs and an
            // empty list is returned.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long interviewId = cursor.getLong(interviewIdIndex);
                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                Objects.requireNonNull(gsonWrapper);
                Objects.requireNonNull(typeName, "value");
                // valueOf needs the exact constant name, case included; any other stored text
                // throws IllegalArgumentException and aborts the whole list.
                InterviewRelatedContent.Type type = InterviewRelatedContent.Type.valueOf(typeName);
                String payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                Objects.requireNonNull(payload, "value");
                // The payload is always decoded as InterviewRelatedContent.Payload, whatever the
                // row's type value is.
                Object parsedPayload = gsonWrapper.getGson().fromJson(payload, InterviewRelatedContent.Payload.class);
                // A JSON null payload would make Gson return null; this check throws instead of
                // creating an entity with no payload.
                Objects.requireNonNull(parsedPayload, "gson.fromJson(value, Int…tent.Payload::class.java)");
                list.add(new InterviewRelatedContent(id, interviewId, type, (InterviewRelatedContent.Payload) parsedPayload));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
