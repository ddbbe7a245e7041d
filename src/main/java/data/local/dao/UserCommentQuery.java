package data.local.dao;

import android.database.Cursor;

import com.vellenor.data.local.entity.UserComment;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class UserCommentQuery implements Callable {
    public final UserCommentDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public UserCommentQuery(UserCommentDaoImpl userCommentDaoImpl, RoomSQLiteQuery query) {
        this.dao = userCommentDaoImpl;
        this.statement = query;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int commentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentCount");
            // Only the first row counts, and an empty result yields null. A NULL username stays
            // null in the UserComment.
            return cursor.moveToFirst() ? new UserComment(cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex), cursor.getInt(commentCountIndex)) : null;
        } finally {
            cursor.close();
        }
    }
}
