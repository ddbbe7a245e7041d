/*
 * Maps a UserComment entity onto an INSERT OR REPLACE statement for the userComment table.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.UserComment;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserCommentInsertAdapter extends EntityInsertionAdapter {
    public UserCommentInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `userComment` (`username`,`commentCount`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        UserComment userComment = (UserComment) entity;
        // A null username is bound as SQL NULL, because bindString cannot take a null value.
        if (userComment.getUsername() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userComment.getUsername());
        }
        // commentCount is bound as a long, in the second placeholder, matching the column order in
        // createQuery.
        statement.bindLong(2, userComment.getCommentCount());
    }
}
