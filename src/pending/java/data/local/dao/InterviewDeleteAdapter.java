package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Interview;

public final class InterviewDeleteAdapter extends p4.i_2 {


    public InterviewDeleteAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Only the interview id is bound. Every other field of the entity is ignored.
        return "DELETE FROM `interview` WHERE `id` = ?";
    }

    @Override
    public final void d(v4.e_2 statement, Object entity) {
        statement.M0(1, ((Interview) entity).getId());
    }
}
