package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.LikeInterview;

import java.util.concurrent.Callable;

import app.runnable.z_2;
import s4.b_2;

/**
 * Callable that reads the first likeInterview row of the statement's result, or returns null when
 * there is none.
 */
public final class LikeInterviewQuery implements Callable {
    public final LikeInterviewDaoImpl dao;
    public final z_2 statement;

    public LikeInterviewQuery(LikeInterviewDaoImpl likeInterviewDaoImpl, z_2 query) {
        this.dao = likeInterviewDaoImpl;
        this.statement = query;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        LikeInterview likeInterview = null;
        Cursor cursor = this.dao.database.k(this.statement);
        try {
            int interviewIdIndex = b_2.a(cursor, "interviewId");
            int likeIndex = b_2.a(cursor, "like");
            if (cursor.moveToFirst()) {
                // like is stored as an integer, and any non-zero value reads as true.
                likeInterview = new LikeInterview(cursor.getLong(interviewIdIndex), cursor.getInt(likeIndex) != 0);
            }
            return likeInterview;
        } finally {
            cursor.close();
        }
    }
}
