package data.local.dao;

import app.converter.BannerHomeParser;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Home;

public final class HomeInsertionAdapter
extends androidx.room.EntityInsertionAdapter {
    public final HomeDaoImpl homeDao;

    public HomeInsertionAdapter(HomeDaoImpl homeDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        this.homeDao = homeDaoImpl;
        super(vellenorRoomDatabase);
    }

    @Override
    public final String createQuery() {
        // A row with the same key is replaced. The positions in d() must follow this column order.
        return "INSERT OR REPLACE INTO `home` (`id`,`type`,`payload`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object object) {
        Home home = (Home) object;
        // A null id or type becomes SQL NULL.
        if (home.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, home.getId());
        }
        if (home.getType() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, home.getType());
        }
        BannerHomeParser converters = this.homeDao.converters;
        Home.HomePayload homePayload = home.getPayload();
        converters.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homePayload, "value");
        // The payload is stored as JSON text with the converter's own Gson instance.
        // HomeQueryCallable reads it back through parseHomePayload.
        String json = converters.gson.toJson(homePayload);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value)");
        supportSQLiteStatement.bindString(3, json);
    }
}
