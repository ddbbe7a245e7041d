package data.local.dao;

import app.converter.StringListParser;
import app.converter.StringListType;
import app.gson.GsonProvider;
import com.google.gson.Gson;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.TitleList;
import com.vellenor.data.local.entity.TitleStatus;
import com.vellenor.data.local.entity.TitleType;
import datetime.DateTimeConverter;
import app.converter.TitleTypeConverter;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

/**
 * Binds a TitleList to a 19-column INSERT OR REPLACE; an existing row with the same id is
 * overwritten.
 */
public final class TitleListInsertStatement extends androidx.room.EntityInsertionAdapter {
    public final TitleListDaoImpl dao;

    public TitleListInsertStatement(TitleListDaoImpl titleListDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
        this.dao = titleListDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Placeholders are bound 1 to 19 in this column order, so inserting or moving a column
        // shifts every later index in d().
        return "INSERT OR REPLACE INTO `titleList` (`id`,`listOrder`,`name`,`type`,`status`,`listThumbnailImageUrl`,`shortDescription`,`creator`,`genres`,`badges`,`likesCount`,`readCount`,`episodeCount`,`activatedAt`,`createdAt`,`latestEpisode`,`localType`,`modelTrackingLog`,`realId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        TitleList titleList = (TitleList) obj;
        supportSQLiteStatement.bindLong(1, titleList.getId());
        supportSQLiteStatement.bindLong(2, titleList.getListOrder());
        if (titleList.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, titleList.getName());
        }
        TitleListDaoImpl titleListDaoImpl = this.dao;
        TitleTypeConverter titleTypeConverter = titleListDaoImpl.typeConverter;
        TitleType type = titleList.getType();
        // getClass() only makes a null converter throw; the value is stored by its enum name(), so
        // renaming an enum constant changes what is written.
        titleTypeConverter.getClass();
        String typeName = type.name();
        if (typeName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, typeName);
        }
        TitleStatus status = titleList.getStatus();
        // status is stored by name() in the same way as type.
        titleListDaoImpl.statusConverter.getClass();
        String name = status.name();
        if (name == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, name);
        }
        if (titleList.getListThumbnailImageUrl() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, titleList.getListThumbnailImageUrl());
        }
        if (titleList.getShortDescription() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, titleList.getShortDescription());
        }
        TitleList.Creator creator = titleList.getCreator();
        titleListDaoImpl.creatorConverter.getClass();
        // Creator, latestEpisode and modelTrackingLog share this Gson instance; a null creator or
        // latestEpisode is written as the text null, not as SQL NULL.
        Gson gson = GsonProvider.gson;
        String json = gson.toJson(creator);
        supportSQLiteStatement.bindString(8, json);
        List<String> genres = titleList.getGenres();
        StringListParser stringListParser = titleListDaoImpl.genresConverter;
        stringListParser.getClass();
        // Genres are serialized against an explicit string-list type rather than the list's
        // runtime class.
        com.google.gson.reflect.TypeToken typeToken = new StringListType();
        String json2 = stringListParser.gson.toJson(genres, typeToken.getType());
        supportSQLiteStatement.bindString(9, json2);
        // The badges converter may return null, and that is then bound as SQL NULL.
        String convert = titleListDaoImpl.badgesConverter.convert(titleList.getBadges());
        if (convert == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, convert);
        }
        supportSQLiteStatement.bindLong(11, titleList.getLikesCount());
        supportSQLiteStatement.bindLong(12, titleList.getReadCount());
        supportSQLiteStatement.bindLong(13, titleList.getEpisodeCount());
        ZonedDateTime activatedAt = titleList.getActivatedAt();
        titleListDaoImpl.dateConverter.getClass();
        // Both timestamps go through the same static formatter and are always bound as text.
        supportSQLiteStatement.bindString(14, DateTimeConverter.format(activatedAt));
        supportSQLiteStatement.bindString(15, DateTimeConverter.format(titleList.getCreatedAt()));
        TitleList.LatestEpisode latestEpisode = titleList.getLatestEpisode();
        String json3 = gson.toJson(latestEpisode);
        supportSQLiteStatement.bindString(16, json3);
        if (titleList.getLocalType() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, titleList.getLocalType());
        }
        Map<String, String> modelTrackingLog = titleList.getModelTrackingLog();
        // a missing tracking log is stored as an empty map
        String json4 = gson.toJson(modelTrackingLog == null ? kotlin.collections.MapsKt.emptyMap() : modelTrackingLog);
        supportSQLiteStatement.bindString(18, json4);
        // realId is optional and bound as SQL NULL when absent.
        if (titleList.getRealId() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, titleList.getRealId());
        }
    }
}
