package data.local.dao;

import app.converter.BadgeListConverter;
import app.converter.StringListParser;
import app.converter.TitleTypeConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Title;

/**
 * Title persistence. The converters live here so TitleCallable can reach genreConverter and
 * badgeConverter through this DAO.
 */
public final class TitleDaoImpl extends TitleStore {

    public final androidx.room.RoomDatabase database;
    public final TitleInsertAdapter insertionAdapter;
    public final TitleDeleteAdapter deleteAdapter;
    public final TitleTypeConverter titleConverter = new TitleTypeConverter();
    public final StringListParser genreConverter = new StringListParser();
    public final BadgeListConverter badgeConverter = new BadgeListConverter();


    public TitleDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TitleInsertAdapter(this, database);
        this.deleteAdapter = new TitleDeleteAdapter(database);
    }

    @Override
    public final void insertTitle(Object entity) {
        Title title = (Title) entity;
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(title);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the base implementation inside one transaction.
    @Override
    public final void saveTitle(Title title) {
        androidx.room.RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            super.saveTitle(title);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final io.reactivex.rxjava3.core.Observable observeById(long id) {
        // A single id parameter. TitleCallable returns null when no row matches.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM title WHERE id = ?", 1);
        _statement.bindLong(1, id);
        String[] tableNames = new String[]{"title"};

        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, tableNames, new TitleCallable(this, _statement));
    }

    @Override
    public final void deleteTitle(Object entity) {
        Title title = (Title) entity;
        androidx.room.RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletion matches on id only, so the stored row is removed even if the entity's other
            // fields differ.
            this.deleteAdapter.handle(title);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
