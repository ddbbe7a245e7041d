/*
 * Writes InterviewRelatedContent rows with INSERT OR REPLACE, replacing a conflicting row instead
 * of failing. The type enum is stored by its constant name and the payload as JSON text built with
 * the owning DAO's Gson.
 */
package data.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.InterviewRelatedContent;

public final class InterviewRelatedContentInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Owning DAO, used in bind only for its converters' Gson.
     */
    public final InterviewRelatedContentDaoImpl dao;

    public InterviewRelatedContentInsertionAdapter(InterviewRelatedContentDaoImpl dao, VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `interviewRelatedContent` (`id`,`interviewId`,`type`,`payload`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement db, Object o) {
        InterviewRelatedContent value = (InterviewRelatedContent) o;
        db.bindLong(1, value.getId());
        db.bindLong(2, value.getInterviewId());
        InterviewRelatedContent.Type type = value.getType();
        // The constant's name is what gets stored, so renaming an enum constant changes the stored
        // text that later reads have to match.
        String name = type.name();
        if (name == null) {
            db.bindNull(3);
        } else {
            db.bindString(3, name);
        }
        InterviewRelatedContent.Payload payload = value.getPayload();
        // The payload is always bound as text; a null payload becomes the JSON text null.
        String payloadJson = this.dao.converters.getGson().toJson(payload);
        db.bindString(4, payloadJson);
    }
}
