/*
 * Reads every row of a bound profileCharacterGroup query into a list of ProfileCharacterGroup. The
 * profileCharacters JSON column is decoded with the shared Gson and the DAO's type holder. An
 * empty result gives an empty list, never null.
 */
package data.local.dao;

import android.database.Cursor;
import app.converter.ProfileCharacterTypeHolder;
import app.gson.GsonProvider;
import com.vellenor.data.local.entity.ProfileCharacterGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileCharacterGroupListQuery implements Callable {
    public final ProfileCharacterGroupDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public ProfileCharacterGroupListQuery(ProfileCharacterGroupDaoImpl profileCharacterGroupDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = profileCharacterGroupDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ProfileCharacterGroupDaoImpl profileCharacterGroupDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = profileCharacterGroupDaoImpl.database;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery);
        try {
            // Presizing with getCount avoids regrowth; for three rows, the list starts with
            // capacity three.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position, so the query must select id, name, listOrder and
                // profileCharacters in exactly that order.
                long id = cursor.getLong(0);
                String name = cursor.isNull(1) ? null : cursor.getString(1);
                long listOrder = cursor.getLong(2);
                String profileCharactersJson = cursor.isNull(3) ? null : cursor.getString(3);
                ProfileCharacterTypeHolder converter = profileCharacterGroupDaoImpl.converter;
                converter.getClass();
                // A NULL JSON column yields a null list in the group, since Gson returns null for
                // a null string.
                Object fromJson = GsonProvider.gson.fromJson(profileCharactersJson, converter.getType());
                arrayList.add(new ProfileCharacterGroup(id, name, listOrder, (List) fromJson));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is shared by every re-run of call(), so it goes back to Room's pool only when this
     * Callable is collected.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
