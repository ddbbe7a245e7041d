/*
 * Holds a reusable Room statement that deletes every likeInterview row; LikeInterviewDaoImpl
 * acquires it, runs it in a transaction, then releases it.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteLikeInterviewsStatement extends SharedSQLiteStatement {
    public DeleteLikeInterviewsStatement(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM likeInterview";
    }
}
