/*
 * Binds a ProfileCharacterGroup to an insert-or-replace statement. id and listOrder are stored as
 * integers and name as nullable text. The profileCharacters list is stored as JSON, produced by
 * the shared Gson with the type from the DAO's converter.
 */
package data.local.dao;

import app.converter.ProfileCharacterTypeHolder;
import app.gson.GsonProvider;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.ProfileCharacterGroup;

import java.util.List;

public final class ProfileCharacterGroupInsertStatement extends androidx.room.EntityInsertionAdapter {
    public final ProfileCharacterGroupDaoImpl dao;

    public ProfileCharacterGroupInsertStatement(ProfileCharacterGroupDaoImpl profileCharacterGroupDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
        this.dao = profileCharacterGroupDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that collides on a unique key overwrite the stored one instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `profileCharacterGroup` (`id`,`name`,`listOrder`,`profileCharacters`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ProfileCharacterGroup profileCharacterGroup = (ProfileCharacterGroup) obj;
        supportSQLiteStatement.bindLong(1, profileCharacterGroup.getId());
        String name = profileCharacterGroup.getName();
        if (name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, name);
        }
        supportSQLiteStatement.bindLong(3, profileCharacterGroup.getListOrder());
        ProfileCharacterTypeHolder profileCharacterTypeHolder = this.dao.converter;
        List<ProfileCharacterGroup.ProfileCharacter> profileCharacters = profileCharacterGroup.getProfileCharacters();
        profileCharacterTypeHolder.getClass();
        // Gson writes a null list as the text null, so column 4 always receives a string and needs
        // no bindNull branch.
        String json = GsonProvider.gson.toJson(profileCharacters, profileCharacterTypeHolder.getType());
        supportSQLiteStatement.bindString(4, json);
    }
}
