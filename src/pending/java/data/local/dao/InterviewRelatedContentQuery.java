package data.local.dao;

import android.database.Cursor;

import app.converter.GsonWrapper;
import com.vellenor.data.local.entity.InterviewRelatedContent;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.runnable.x_2;
import app.runnable.z_2;
import s4.b_2;

/**
 * Callable that turns every row of the statement's result into an InterviewRelatedContent, keeping
 * cursor order.
 */
public final class InterviewRelatedContentQuery implements Callable {
    public final InterviewRelatedContentDaoImpl dao;
    public final z_2 statement;

    public InterviewRelatedContentQuery(InterviewRelatedContentDaoImpl interviewRelatedContentDaoImpl, z_2 query) {
        this.dao = interviewRelatedContentDaoImpl;
        this.statement = query;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        x_2 database = this.dao.database;
        GsonWrapper gsonWrapper = this.dao.converters;
        Cursor cursor = database.k(this.statement);
        try {
            int idIndex = b_2.a(cursor, "id");
            int interviewIdIndex = b_2.a(cursor, "interviewId");
            int typeIndex = b_2.a(cursor, "type");
            int payloadIndex = b_2.a(cursor, "payload");
            // The list is presized from the row count. With no rows, call() returns an empty list,
            // never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long interviewId = cursor.getLong(interviewIdIndex);
                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                Objects.requireNonNull(gsonWrapper);
                Objects.requireNonNull(typeName, "value");
                // type holds an enum constant's name. valueOf throws IllegalArgumentException for
                // an unknown name, and that fails the whole list.
                InterviewRelatedContent.Type type = InterviewRelatedContent.Type.valueOf(typeName);
                String payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                // A NULL payload, or one that parses to null, throws NullPointerException.
                Objects.requireNonNull(payload, "value");
                Object parsedPayload = gsonWrapper.gson.c(InterviewRelatedContent.Payload.class, payload);
                Objects.requireNonNull(parsedPayload, "gson.fromJson(value, Int…tent.Payload::class.java)");
                list.add(new InterviewRelatedContent(id, interviewId, type, (InterviewRelatedContent.Payload) parsedPayload));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
