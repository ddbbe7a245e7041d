package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.UserComment;

import java.util.concurrent.Callable;

import app.runnable.z_2;
import s4.b_2;

public final class UserCommentQuery implements Callable {
    public final UserCommentDaoImpl dao;
    public final z_2 statement;

    public UserCommentQuery(UserCommentDaoImpl userCommentDaoImpl, z_2 query) {
        this.dao = userCommentDaoImpl;
        this.statement = query;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Cursor cursor = this.dao.database.k(this.statement);
        try {
            int usernameIndex = b_2.a(cursor, "username");
            int commentCountIndex = b_2.a(cursor, "commentCount");
            // Only the first row counts, and an empty result yields null. A NULL username stays
            // null in the UserComment.
            return cursor.moveToFirst() ? new UserComment(cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.getInt(commentCountIndex)) : null;
        } finally {
            cursor.close();
        }
    }
}
