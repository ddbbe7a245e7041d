package data.local.dao;

import app.converter.BadgeListConverter;
import app.converter.TitleGenresConverter;
import app.converter.TitleTypeConverter;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Title;

/**
 * Title persistence. The converters live here so TitleCallable can reach genreConverter and
 * badgeConverter through this DAO.
 */
public final class TitleDaoImpl extends TitleStore {

    public final p4.x_2 database;
    public final TitleInsertAdapter insertionAdapter;
    public final TitleDeleteAdapter deleteAdapter;
    public final TitleTypeConverter titleConverter = new TitleTypeConverter();
    public final TitleGenresConverter genreConverter = new TitleGenresConverter();
    public final BadgeListConverter badgeConverter = new BadgeListConverter();


    public TitleDaoImpl(VellenorRoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TitleInsertAdapter(this, database);
        this.deleteAdapter = new TitleDeleteAdapter(database);
    }

    @Override
    public final void insertTitle(Object entity) {
        Title title = (Title) entity;
        p4.x_2 database = this.database;
        database.b();
        database.c();
        try {
            this.insertionAdapter.g(title);
            database.l();
        } finally {
            database.i();
        }
    }

    // Runs the base implementation inside one transaction.
    @Override
    public final void saveTitle(Title title) {
        p4.x_2 database = this.database;
        database.c();
        try {
            super.saveTitle(title);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public final ru.o_2 observeById(long id) {
        // A single id parameter. TitleCallable returns null when no row matches.
        final p4.z_2 _statement = p4.z_2.a(1, "SELECT * FROM title WHERE id = ?");
        _statement.M0(1, id);
        String[] tableNames = new String[]{"title"};

        return r4.d_2.a(this.database, tableNames, new TitleCallable(this, _statement));
    }

    @Override
    public final void deleteTitle(Object entity) {
        Title title = (Title) entity;
        p4.x_2 database = this.database;
        database.b();
        database.c();
        try {
            // Deletion matches on id only, so the stored row is removed even if the entity's other
            // fields differ.
            this.deleteAdapter.e(title);
            database.l();
        } finally {
            database.i();
        }
    }
}
