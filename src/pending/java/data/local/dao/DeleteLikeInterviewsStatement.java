package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

import app.runnable.b0_2;

/**
 * Statement with no WHERE clause: it removes every likeInterview row.
 */
public final class DeleteLikeInterviewsStatement extends b0_2 {
    public DeleteLikeInterviewsStatement(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        return "DELETE FROM likeInterview";
    }
}
