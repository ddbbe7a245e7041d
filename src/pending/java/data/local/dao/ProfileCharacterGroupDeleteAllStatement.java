package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class ProfileCharacterGroupDeleteAllStatement extends p4.b0_2 {
    public ProfileCharacterGroupDeleteAllStatement(VellenorRoomDatabase room) {
        super(room);
    }

    @Override
    public final String b() {
        // Deletes every profileCharacterGroup row; no WHERE clause and no bound argument.
        return "DELETE FROM profileCharacterGroup";
    }
}
