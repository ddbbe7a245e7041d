/*
 * Binds a comment total per episode into an upsert: INSERT OR REPLACE replaces a row that
 * conflicts on a key instead of failing, so saving the same episode again overwrites its total.
 */
package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.CommentTotalElements;

public final class CommentTotalElementsInsertAdapter extends androidx.room.EntityInsertionAdapter {


    public CommentTotalElementsInsertAdapter(VellenorRoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `commentTotalElements` (`episodeId`,`totalElements`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        CommentTotalElements value = (CommentTotalElements) entity;
        // Parameter 1 is episodeId and parameter 2 is totalElements, which matches the column list
        // order in createQuery.
        statement.bindLong(1, value.getEpisodeId());
        statement.bindLong(2, value.getTotalElements());
    }
}
