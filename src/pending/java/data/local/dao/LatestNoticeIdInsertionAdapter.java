package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.LatestNoticeId;

public final class LatestNoticeIdInsertionAdapter
extends p4.i_2 {
    public LatestNoticeIdInsertionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // With OR REPLACE, writing an id that already exists overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `latestNoticeId` (`id`) VALUES (?)";
    }

    @Override
    public final void d(v4.e_2 supportSQLiteStatement, Object object) {
        // Position 1 is the only ? in the insert above.
        supportSQLiteStatement.M0(1, ((LatestNoticeId) object).getId());
    }
}
