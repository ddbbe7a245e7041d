package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.PickTitle;

public final class PickTitleDeletionAdapter
extends p4.i_2 {
    public PickTitleDeletionAdapter(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // Rows are matched on titleId alone, so any other field of the passed object has no
        // effect.
        return "DELETE FROM `pickTitle` WHERE `titleId` = ?";
    }

    @Override
    public final void d(v4.e_2 supportSQLiteStatement, Object object) {
        // Position 1 is the only ? in the delete above.
        supportSQLiteStatement.M0(1, ((PickTitle) object).getTitleId());
    }
}
