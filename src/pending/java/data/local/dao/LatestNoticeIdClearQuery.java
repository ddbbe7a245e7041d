package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class LatestNoticeIdClearQuery
extends p4.b0_2 {
    public LatestNoticeIdClearQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // There is no WHERE clause, so this empties the whole latestNoticeId table.
        return "DELETE FROM latestNoticeId";
    }
}
