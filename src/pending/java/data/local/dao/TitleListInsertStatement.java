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
import titletype.TitleTypeConverter;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

/**
 * Binds a TitleList to a 19-column INSERT OR REPLACE; an existing row with the same id is
 * overwritten.
 */
public final class TitleListInsertStatement extends p4.i_2 {
    public final TitleListDaoImpl dao;

    public TitleListInsertStatement(TitleListDaoImpl titleListDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        super(vellenorRoomDatabase);
        this.dao = titleListDaoImpl;
    }

    @Override
    public final String b() {
        // Placeholders are bound 1 to 19 in this column order, so inserting or moving a column
        // shifts every later index in d().
        return "INSERT OR REPLACE INTO `titleList` (`id`,`listOrder`,`name`,`type`,`status`,`listThumbnailImageUrl`,`shortDescription`,`creator`,`genres`,`badges`,`likesCount`,`readCount`,`episodeCount`,`activatedAt`,`createdAt`,`latestEpisode`,`localType`,`modelTrackingLog`,`realId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(v4.e_2 supportSQLiteStatement, Object obj) {
        TitleList titleList = (TitleList) obj;
        supportSQLiteStatement.M0(1, titleList.getId());
        supportSQLiteStatement.M0(2, titleList.getListOrder());
        if (titleList.getName() == null) {
            supportSQLiteStatement.e1(3);
        } else {
            supportSQLiteStatement.A0(3, titleList.getName());
        }
        TitleListDaoImpl titleListDaoImpl = this.dao;
        TitleTypeConverter titleTypeConverter = titleListDaoImpl.typeConverter;
        TitleType type = titleList.getType();
        // getClass() only makes a null converter throw; the value is stored by its enum name(), so
        // renaming an enum constant changes what is written.
        titleTypeConverter.getClass();
        String typeName = type.name();
        if (typeName == null) {
            supportSQLiteStatement.e1(4);
        } else {
            supportSQLiteStatement.A0(4, typeName);
        }
        TitleStatus status = titleList.getStatus();
        // status is stored by name() in the same way as type.
        titleListDaoImpl.statusConverter.getClass();
        String name = status.name();
        if (name == null) {
            supportSQLiteStatement.e1(5);
        } else {
            supportSQLiteStatement.A0(5, name);
        }
        if (titleList.getListThumbnailImageUrl() == null) {
            supportSQLiteStatement.e1(6);
        } else {
            supportSQLiteStatement.A0(6, titleList.getListThumbnailImageUrl());
        }
        if (titleList.getShortDescription() == null) {
            supportSQLiteStatement.e1(7);
        } else {
            supportSQLiteStatement.A0(7, titleList.getShortDescription());
        }
        TitleList.Creator creator = titleList.getCreator();
        titleListDaoImpl.creatorConverter.getClass();
        // Creator, latestEpisode and modelTrackingLog share this Gson instance; a null creator or
        // latestEpisode is written as the text null, not as SQL NULL.
        Gson gson = GsonProvider.gson;
        String json = gson.toJson(creator);
        supportSQLiteStatement.A0(8, json);
        List<String> genres = titleList.getGenres();
        StringListParser stringListParser = titleListDaoImpl.genresConverter;
        stringListParser.getClass();
        // Genres are serialized against an explicit string-list type rather than the list's
        // runtime class.
        mk.a_2 typeToken = new StringListType();
        String json2 = stringListParser.gson.toJson(genres, typeToken.b);
        supportSQLiteStatement.A0(9, json2);
        // The badges converter may return null, and that is then bound as SQL NULL.
        String convert = titleListDaoImpl.badgesConverter.convert(titleList.getBadges());
        if (convert == null) {
            supportSQLiteStatement.e1(10);
        } else {
            supportSQLiteStatement.A0(10, convert);
        }
        supportSQLiteStatement.M0(11, titleList.getLikesCount());
        supportSQLiteStatement.M0(12, titleList.getReadCount());
        supportSQLiteStatement.M0(13, titleList.getEpisodeCount());
        ZonedDateTime activatedAt = titleList.getActivatedAt();
        titleListDaoImpl.dateConverter.getClass();
        // Both timestamps go through the same static formatter and are always bound as text.
        supportSQLiteStatement.A0(14, DateTimeConverter.format(activatedAt));
        supportSQLiteStatement.A0(15, DateTimeConverter.format(titleList.getCreatedAt()));
        TitleList.LatestEpisode latestEpisode = titleList.getLatestEpisode();
        String json3 = gson.toJson(latestEpisode);
        supportSQLiteStatement.A0(16, json3);
        if (titleList.getLocalType() == null) {
            supportSQLiteStatement.e1(17);
        } else {
            supportSQLiteStatement.A0(17, titleList.getLocalType());
        }
        Map<String, String> modelTrackingLog = titleList.getModelTrackingLog();
        // a missing tracking log is stored as an empty map
        String json4 = gson.toJson(modelTrackingLog == null ? hv.w_2.a : modelTrackingLog);
        supportSQLiteStatement.A0(18, json4);
        // realId is optional and bound as SQL NULL when absent.
        if (titleList.getRealId() == null) {
            supportSQLiteStatement.e1(19);
        } else {
            supportSQLiteStatement.A0(19, titleList.getRealId());
        }
    }
}
