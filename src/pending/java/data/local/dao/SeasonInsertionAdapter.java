package data.local.dao;

import app.converter.EpisodeListConverter;
import app.converter.EpisodeListType;
import app.gson.GsonHolder;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Season;

import java.util.List;

public final class SeasonInsertionAdapter
extends p4.i_2 {
    public final SeasonDaoImpl seasonDao;

    public SeasonInsertionAdapter(SeasonDaoImpl seasonDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        this.seasonDao = seasonDaoImpl;
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // A row with the same key is replaced. The bind positions in d() follow this column list,
        // so a change to one needs the same change in the other.
        return "INSERT OR REPLACE INTO `season` (`titleId`,`seasonNumber`,`name`,`episodes`,`id`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(v4.e_2 supportSQLiteStatement, Object object) {
        Season season = (Season) object;
        supportSQLiteStatement.M0(1, season.getTitleId());
        supportSQLiteStatement.M0(2, season.getSeasonNumber());
        // A null name is written as SQL NULL, not as a string.
        if (season.getName() == null) {
            supportSQLiteStatement.e1(3);
        } else {
            supportSQLiteStatement.A0(3, season.getName());
        }
        EpisodeListConverter converters = this.seasonDao.converters;
        List<Season.Episode> episodes = season.getEpisodes();
        // null check on the converter; the episode list is serialized with the shared Gson instance
        converters.getClass();
        tv.l_2.f(episodes, "value");
        // The whole episode list goes into one JSON text column. The type token keeps the element
        // type Season.Episode so the reader can rebuild the list.
        String json = GsonHolder.gson.j(episodes, new EpisodeListType().b);
        tv.l_2.e(json, "GsonProvider.gson.toJson\u2026ason.Episode>>() {}.type)");
        supportSQLiteStatement.A0(4, json);
        // id is nullable and is the last column, at position 5.
        if (season.getId() == null) {
            supportSQLiteStatement.e1(5);
        } else {
            supportSQLiteStatement.A0(5, season.getId());
        }
    }
}
