package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.CommentTotalElements;

public final class CommentTotalElementsInsertAdapter extends p4.i_2 {


    public CommentTotalElementsInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // episodeId is bound first, then totalElements. A conflicting row is replaced, so the
        // stored total is overwritten, not added to.
        return "INSERT OR REPLACE INTO `commentTotalElements` (`episodeId`,`totalElements`) VALUES (?,?)";
    }

    @Override
    public final void d(v4.e_2 statement, Object entity) {
        CommentTotalElements value = (CommentTotalElements) entity;
        statement.M0(1, value.getEpisodeId());
        statement.M0(2, value.getTotalElements());
    }
}
