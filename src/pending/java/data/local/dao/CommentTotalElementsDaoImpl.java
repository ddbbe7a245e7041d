package data.local.dao;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.CommentTotalElements;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Comment totals per episode; each write runs inside its own transaction bracket.
 */
public final class CommentTotalElementsDaoImpl extends CommentTotalElementsStore {
    public final p4.x_2 database;
    public final CommentTotalElementsInsertAdapter insertAdapter;

    public CommentTotalElementsDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new CommentTotalElementsInsertAdapter(vellenorRoomDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final void insert(Object obj) {
        CommentTotalElements commentTotalElements = (CommentTotalElements) obj;
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        // l() is reached only if g() returns normally, and i() runs in finally even when g()
        // throws.
        roomDatabase.c();
        try {
            this.insertAdapter.g(commentTotalElements);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }

    @Override // data.local.dao.CommentTotalElementsStore
    public final ru.o_2 observe(long episodeId) {
        // The single argument binds at index 1; the table name list passed alongside names the
        // table this query reads.
        p4.z_2 acquire = p4.z_2.a(1, "SELECT * FROM commentTotalElements WHERE episodeId = ?");
        acquire.M0(1, episodeId);
        return r4.d_2.a(this.database, new String[]{"commentTotalElements"}, new CommentTotalElementsQuery(this, acquire));
    }
}
