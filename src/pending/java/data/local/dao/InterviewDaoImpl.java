package data.local.dao;

import app.converter.GsonHolder;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Interview;
import datetime.DateTimeConverter;

/**
 * The converters are held here so the query and insert classes can reach them through this DAO.
 */
public final class InterviewDaoImpl extends InterviewStore {
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final GsonHolder imagesConverter = new GsonHolder();
    public final p4.x_2 database;
    public final InterviewInsertAdapter insertAdapter;
    public final InterviewDeleteAdapter deleteAdapter;

    public InterviewDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new InterviewInsertAdapter(this, vellenorRoomDatabase);
        this.deleteAdapter = new InterviewDeleteAdapter(vellenorRoomDatabase);
    }

    @Override
    public final void insert(Object obj) {
        Interview interview = (Interview) obj;
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.g(interview);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }

    @Override // data.local.dao.InterviewStore
    public final void saveInterview(Interview interview) {
        p4.x_2 roomDatabase = this.database;
        // The superclass save runs between c() and i(), so all of its steps share one bracket; b()
        // is not called first, unlike insert and delete.
        roomDatabase.c();
        try {
            super.saveInterview(interview);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }

    @Override // data.local.dao.InterviewStore
    public final ru.o_2 observeById(long id) {
        // Matches by primary id; the returned value is built from InterviewQuery, which yields
        // null when no row exists.
        p4.z_2 acquire = p4.z_2.a(1, "SELECT * FROM interview WHERE id = ?");
        acquire.M0(1, id);
        return r4.d_2.a(this.database, new String[]{"interview"}, new InterviewQuery(this, acquire));
    }

    @Override
    public final void delete(Object obj) {
        Interview interview = (Interview) obj;
        p4.x_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            // l() is skipped if e() throws, while i() still runs in finally.
            this.deleteAdapter.e(interview);
            roomDatabase.l();
        } finally {
            roomDatabase.i();
        }
    }
}
