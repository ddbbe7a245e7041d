package data.local.dao;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.converter.BannerHomeParser;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.Home;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HomeDaoImpl extends HomeStore {
  public final RoomDatabase database;

  public final HomeInsertionAdapter insertAdapter;

  public final BannerHomeParser converters = new BannerHomeParser();

  public final HomeClearQuery clearStatement;

  public HomeDaoImpl(final VellenorRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new HomeInsertionAdapter(this, database);
    new AtomicBoolean(false);
    this.clearStatement = new HomeClearQuery(database);
  }

  @Override
  public void insertHomes(final List<? extends Home> homes) {
    // l() is reached only if f() returns normally; i() runs either way.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(homes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearHomes() {
    database.assertNotSuspendingTransaction();
    // Obtained before c() and handed back through c(_stmt) in finally, even when A() throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public void saveHomes(final List<Home> homes) {
    // Unlike insertHomes there is no b() call; the inherited saveHomes runs between c() and i(),
    // and l() is skipped if it throws.
    database.beginTransaction();
    try {
      super.saveHomes(homes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable observeHomes() {
    // This SQL has no ? placeholders.
    final String _sql = "SELECT `home`.`id` AS `id`, `home`.`type` AS `type`, `home`.`payload` AS `payload` FROM home";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, false, new String[] {"home"}, new HomeQueryCallable(this, _statement));
  }
}
