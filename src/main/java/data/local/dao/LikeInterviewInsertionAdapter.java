/*
 * Stores one like flag per interview row with INSERT OR REPLACE, so a row conflicting on a key is
 * overwritten rather than rejected. The interview id is bound first and the boolean like flag
 * second, as 1 or 0.
 */
package data.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LikeInterview;

public final class LikeInterviewInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public LikeInterviewInsertionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `likeInterview` (`interviewId`,`like`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement db, Object o) {
        LikeInterview value = (LikeInterview) o;
        db.bindLong(1, value.getInterviewId());
        db.bindLong(2, value.getLike() ? 1 : 0);
    }
}
