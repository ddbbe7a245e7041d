package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class SeasonDeleteQuery
extends p4.b0_2 {
    public SeasonDeleteQuery(VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // Removes every season of one title. The single ? takes the titleId.
        return "DELETE FROM season WHERE titleId = ?";
    }
}
