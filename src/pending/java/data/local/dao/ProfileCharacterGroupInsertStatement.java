package data.local.dao;

import app.converter.ProfileCharacterTypeHolder;
import app.gson.GsonProvider;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.ProfileCharacterGroup;

import java.util.List;

public final class ProfileCharacterGroupInsertStatement extends p4.i_2 {
    public final ProfileCharacterGroupDaoImpl dao;

    public ProfileCharacterGroupInsertStatement(ProfileCharacterGroupDaoImpl profileCharacterGroupDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
        this.dao = profileCharacterGroupDaoImpl;
    }

    @Override
    public final String b() {
        // OR REPLACE means saving a group whose id already exists overwrites that row rather than
        // failing.
        return "INSERT OR REPLACE INTO `profileCharacterGroup` (`id`,`name`,`listOrder`,`profileCharacters`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(v4.e_2 supportSQLiteStatement, Object obj) {
        // Bind indices are 1-based and follow the column list in b(): id 1, name 2, listOrder 3,
        // profileCharacters 4. Adding a column shifts the later indices.
        ProfileCharacterGroup profileCharacterGroup = (ProfileCharacterGroup) obj;
        supportSQLiteStatement.M0(1, profileCharacterGroup.getId());
        String name = profileCharacterGroup.getName();
        if (name == null) {
            supportSQLiteStatement.e1(2);
        } else {
            supportSQLiteStatement.A0(2, name);
        }
        supportSQLiteStatement.M0(3, profileCharacterGroup.getListOrder());
        ProfileCharacterTypeHolder profileCharacterTypeHolder = this.dao.converter;
        List<ProfileCharacterGroup.ProfileCharacter> profileCharacters = profileCharacterGroup.getProfileCharacters();
        profileCharacterTypeHolder.getClass();
        // The character list is stored as one JSON text column and is always bound as text,
        // because Gson writes a null list as the text null.
        String json = GsonProvider.gson.toJson(profileCharacters, profileCharacterTypeHolder.typeToken);
        supportSQLiteStatement.A0(4, json);
    }
}
