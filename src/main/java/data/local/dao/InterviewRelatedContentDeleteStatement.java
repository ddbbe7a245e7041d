/*
 * Holds a reusable SQL statement that deletes the related-content rows for one interview id;
 * callers acquire it, bind the id at position 1, execute it and release it.
 */
package data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class InterviewRelatedContentDeleteStatement extends SharedSQLiteStatement {
    public InterviewRelatedContentDeleteStatement(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM interviewRelatedContent WHERE interviewId = ?";
    }
}
