package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.UserComment;

import app.runnable.i_2;
import v4.e_2;

public final class UserCommentInsertAdapter extends i_2 {
    public UserCommentInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // OR REPLACE: on a unique-key conflict, the stored row is replaced by this one.
        return "INSERT OR REPLACE INTO `userComment` (`username`,`commentCount`) VALUES (?,?)";
    }

    @Override
    public void d(e_2 statement, Object entity) {
        UserComment userComment = (UserComment) entity;
        // A null username takes the e1 branch at position 1, so A0 only ever receives a non-null
        // name.
        if (userComment.getUsername() == null) {
            statement.e1(1);
        } else {
            statement.A0(1, userComment.getUsername());
        }
        statement.M0(2, userComment.getCommentCount());
    }
}
