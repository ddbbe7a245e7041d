package data.local.dao;

import app.converter.BannerHomeParser;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Home;

public final class HomeInsertionAdapter
extends p4.i_2 {
    public final HomeDaoImpl homeDao;

    public HomeInsertionAdapter(HomeDaoImpl homeDaoImpl, VellenorRoomDatabase vellenorRoomDatabase) {
        this.homeDao = homeDaoImpl;
        super(vellenorRoomDatabase);
    }

    @Override
    public final String b() {
        // A row with the same key is replaced. The positions in d() must follow this column order.
        return "INSERT OR REPLACE INTO `home` (`id`,`type`,`payload`) VALUES (?,?,?)";
    }

    @Override
    public final void d(v4.e_2 supportSQLiteStatement, Object object) {
        Home home = (Home) object;
        // A null id or type becomes SQL NULL.
        if (home.getId() == null) {
            supportSQLiteStatement.e1(1);
        } else {
            supportSQLiteStatement.A0(1, home.getId());
        }
        if (home.getType() == null) {
            supportSQLiteStatement.e1(2);
        } else {
            supportSQLiteStatement.A0(2, home.getType());
        }
        BannerHomeParser converters = this.homeDao.converters;
        Home.HomePayload homePayload = home.getPayload();
        converters.getClass();
        tv.l_2.f(homePayload, "value");
        // The payload is stored as JSON text with the converter's own Gson instance.
        // HomeQueryCallable reads it back through parseHomePayload.
        String json = converters.gson.i(homePayload);
        tv.l_2.e(json, "gson.toJson(value)");
        supportSQLiteStatement.A0(3, json);
    }
}
