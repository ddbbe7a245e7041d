package data.local.dao;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.vellenor.data.local.VellenorRoomDatabase;
import com.vellenor.data.local.entity.RecentReadEpisode;
import datetime.DateTimeConverter;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Observable;

public final class RecentReadEpisodeDaoImpl extends RecentReadEpisodeStore {
  public final RoomDatabase database;

  public final RecentReadEpisodeInsertionAdapter insertAdapter;

  public final DateTimeConverter converters = new DateTimeConverter();

  public RecentReadEpisodeDaoImpl(final VellenorRoomDatabase database) {
    this.database = database;
    this.insertAdapter = new RecentReadEpisodeInsertionAdapter(this, database);
    new AtomicBoolean(false);
  }

  @Override
  public void insertEpisode(final RecentReadEpisode episode) {
    database.assertNotSuspendingTransaction();
    // l() is reached only if g() returns normally; i() runs either way.
    database.beginTransaction();
    try {
      insertAdapter.insert(episode);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Observable fetchById(final long episodeId) {
    // The argument is matched against titleId; RecentReadEpisodeQuery yields the first matching
    // row or null.
    final String _sql = "SELECT * FROM recentReadEpisode WHERE titleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    return RxRoom.createObservable(database, false, new String[] {"recentReadEpisode"}, new RecentReadEpisodeQuery(this, _statement));
  }

  @Override
  public Observable observeAll() {
    // Newest readDate first, compared in its stored form, which the callable reads back as a
    // string.
    final String _sql = "SELECT `recentReadEpisode`.`titleId` AS `titleId`, `recentReadEpisode`.`episodeId` AS `episodeId`, `recentReadEpisode`.`episodeNumber` AS `episodeNumber`, `recentReadEpisode`.`name` AS `name`, `recentReadEpisode`.`thumbnailImageUrl` AS `thumbnailImageUrl`, `recentReadEpisode`.`titleName` AS `titleName`, `recentReadEpisode`.`titleThumbnailImageUrl` AS `titleThumbnailImageUrl`, `recentReadEpisode`.`creatorName` AS `creatorName`, `recentReadEpisode`.`readDate` AS `readDate`, `recentReadEpisode`.`deleted` AS `deleted`, `recentReadEpisode`.`scrollDirection` AS `scrollDirection` FROM recentReadEpisode ORDER BY readDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(database, false, new String[] {"recentReadEpisode"}, new RecentReadEpisodeQueryCallable(this, _statement));
  }
}
