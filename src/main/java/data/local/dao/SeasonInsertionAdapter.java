package data.local.dao;

import app.converter.EpisodeListConverter;
import app.converter.EpisodeListType;
import app.gson.GsonProvider;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Season;

import java.util.List;

public final class SeasonInsertionAdapter
extends androidx.room.EntityInsertionAdapter {
    public final SeasonDaoImpl seasonDao;

    public SeasonInsertionAdapter(SeasonDaoImpl seasonDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        this.seasonDao = seasonDaoImpl;
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        // A row with the same key is replaced. The bind positions in d() follow this column list,
        // so a change to one needs the same change in the other.
        return "INSERT OR REPLACE INTO `season` (`titleId`,`seasonNumber`,`name`,`episodes`,`id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object object) {
        Season season = (Season) object;
        supportSQLiteStatement.bindLong(1, season.getTitleId());
        supportSQLiteStatement.bindLong(2, season.getSeasonNumber());
        // A null name is written as SQL NULL, not as a string.
        if (season.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, season.getName());
        }
        EpisodeListConverter converters = this.seasonDao.converters;
        List<Season.Episode> episodes = season.getEpisodes();
        // null check on the converter; the episode list is serialized with the shared Gson instance
        converters.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodes, "value");
        // The whole episode list goes into one JSON text column. The type token keeps the element
        // type Season.Episode so the reader can rebuild the list.
        String json = GsonProvider.gson.toJson(episodes, new EpisodeListType().getType());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "GsonProvider.gson.toJson\u2026ason.Episode>>() {}.type)");
        supportSQLiteStatement.bindString(4, json);
        // id is nullable and is the last column, at position 5.
        if (season.getId() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, season.getId());
        }
    }
}
