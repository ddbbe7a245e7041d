package data.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeInterview;

/**
 * Deletes the like row by interviewId alone. The like flag of the passed object plays no part in
 * matching.
 */
public final class LikeInterviewDeletionAdapter extends androidx.room.EntityInsertionAdapter {
    public LikeInterviewDeletionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `likeInterview` WHERE `interviewId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement db, Object o) {
        db.bindLong(1, ((LikeInterview) o).getInterviewId());
    }
}
