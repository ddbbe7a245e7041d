package data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.ProfileCharacterGroup;

import app.converter.ProfileCharacterTypeHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room DAO for the profileCharacterGroup table.
 */
public final class ProfileCharacterGroupDaoImpl extends ProfileCharacterGroupStore {
    public final ProfileCharacterTypeHolder converter = new ProfileCharacterTypeHolder();
    public final RoomDatabase database;
    public final ProfileCharacterGroupDeleteAllStatement clearStatement;
    public final ProfileCharacterGroupInsertionAdapter insertAdapter;

    public ProfileCharacterGroupDaoImpl(VellenorRoomDatabase vellenorRoomDatabase) {
        this.database = vellenorRoomDatabase;
        this.insertAdapter = new ProfileCharacterGroupInsertionAdapter(this, vellenorRoomDatabase);
        new AtomicBoolean(false);
        this.clearStatement = new ProfileCharacterGroupDeleteAllStatement(vellenorRoomDatabase);
    }

    /**
     * All groups are inserted in one transaction, so a failure part-way leaves none of them
     * written.
     */
    @Override
    public void insertAll(List<? extends ProfileCharacterGroup> profileCharacterGroups) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(profileCharacterGroups);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearGroups() {
        this.database.assertNotSuspendingTransaction();
        // The shared delete statement is released in finally after the transaction ends, so it
        // returns to the pool even when the delete throws.
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(acquire);
        }
    }

    /**
     * The inherited save runs inside one transaction, so its writes commit together or roll back
     * together.
     */
    @Override
    public void saveGroups(List<ProfileCharacterGroup> groups) {
        this.database.beginTransaction();
        try {
            super.saveGroups(groups);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Observes the groups ordered by listOrder, re-queried when the profileCharacterGroup table changes
    @Override
    public io.reactivex.rxjava3.core.Observable observeGroups() {
        return androidx.room.rxjava3.RxRoom.createObservable(this.database, false, new String[]{"profileCharacterGroup"}, new ProfileCharacterGroupQueryCallable(this, RoomSQLiteQuery.acquire("SELECT `profileCharacterGroup`.`id` AS `id`, `profileCharacterGroup`.`name` AS `name`, `profileCharacterGroup`.`listOrder` AS `listOrder`, `profileCharacterGroup`.`profileCharacters` AS `profileCharacters` FROM profileCharacterGroup ORDER BY listOrder ASC", 0)));
    }
}
