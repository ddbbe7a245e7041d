package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class PickTitleClearQuery
extends p4.b0_2 {
    public PickTitleClearQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // There is no WHERE clause, so this empties the whole pickTitle table.
        return "DELETE FROM pickTitle";
    }
}
