package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class HomeClearQuery
extends p4.b0_2 {
    public HomeClearQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // There is no WHERE clause, so this empties the whole home table.
        return "DELETE FROM home";
    }
}
