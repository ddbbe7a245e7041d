package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;

public final class TitleListDeleteByLocalTypeStatement extends p4.b0_2 {
    public TitleListDeleteByLocalTypeStatement(VellenorRoomDatabase room) {
        super(room);
    }

    @Override
    public final String b() {
        // Deletes only rows whose localType equals the bound value; rows with a NULL localType
        // never match =.
        return "DELETE from titleList WHERE localType = ?";
    }
}
