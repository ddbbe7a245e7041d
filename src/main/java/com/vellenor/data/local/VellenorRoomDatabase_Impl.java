/*
 * Implements the app's Room database over 32 SQLite tables: it creates, drops, empties and
 * validates them, and hands each caller a cached DAO. Every DAO getter builds its object once,
 * with double-checked locking on this instance, and keeps it in a volatile field whose name often
 * differs from the getter's, so only the getter body shows which field belongs to which DAO.
 * createOpenHelper gives Room a RoomOpenHelper whose delegate creates the tables, writes the
 * identity hash to room_master_table, drops the tables, sets up the invalidation tracker on open
 * and compares the live tables with their expected TableInfo. The same table list, in the same
 * order, is repeated in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so a schema change must touch all five.
 */
package com.vellenor.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.vellenor.data.local.entity.Strings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import data.local.dao.BannerDaoImpl;
import data.local.dao.ClearAndFetchStore;
import data.local.dao.ClearStore;
import data.local.dao.CommentTotalElementsDaoImpl;
import data.local.dao.DataStore;
import data.local.dao.EntityListStore;
import data.local.dao.EpisodeDaoImpl;
import data.local.dao.EpisodeProgressDaoImpl;
import data.local.dao.EpisodeStore;
import data.local.dao.FetchStore;
import data.local.dao.FullStore;
import data.local.dao.HomeDaoImpl;
import data.local.dao.HomeStore;
import data.local.dao.IdListStore;
import data.local.dao.IdLookupStore;
import data.local.dao.IntegratedSearchHistoryDaoImpl;
import data.local.dao.IntegratedSearchHistoryStore;
import data.local.dao.InterviewDaoImpl;
import data.local.dao.InterviewRelatedContentDaoImpl;
import data.local.dao.InterviewStore;
import data.local.dao.KeyedFetchStore;
import data.local.dao.LatestActivatedTitleDaoImpl;
import data.local.dao.LatestActivatedTitleStore;
import data.local.dao.LatestNoticeIdDaoImpl;
import data.local.dao.LatestNoticeIdStore;
import data.local.dao.LatestVersionDao;
import data.local.dao.LatestVersionStore;
import data.local.dao.LikeEpisodeDaoImpl;
import data.local.dao.LikeEpisodeStore;
import data.local.dao.LikeInterviewDaoImpl;
import data.local.dao.LikeInterviewStore;
import data.local.dao.OffsetStore;
import data.local.dao.PagedListStore;
import data.local.dao.PickTitleDaoImpl;
import data.local.dao.PickTitleDetailDao;
import data.local.dao.PickTitleStore;
import data.local.dao.PostTagSearchHistoryDaoImpl;
import data.local.dao.PostTagSearchHistoryStore;
import data.local.dao.ProfileCharacterGroupDaoImpl;
import data.local.dao.ProfileCharacterGroupStore;
import data.local.dao.ReadEpisodeDaoImpl;
import data.local.dao.RalviVelCountDao;
import data.local.dao.RalviVelTotalCountStore;
import data.local.dao.RecentReadEpisodeDaoImpl;
import data.local.dao.RecommendedTitleDao;
import data.local.dao.SearchHistoryDaoImpl;
import data.local.dao.SearchHistoryStore;
import data.local.dao.SearchKeywordDaoImpl;
import data.local.dao.SearchKeywordStore;
import data.local.dao.SearchTagDaoImpl;
import data.local.dao.SearchTagStore;
import data.local.dao.SeasonDaoImpl;
import data.local.dao.SimpleStore;
import data.local.dao.StoreBase;
import data.local.dao.StringKeyStore;
import data.local.dao.ZenreRexCommentTotalElementsDao;
import data.local.dao.TitleDaoImpl;
import data.local.dao.TitleListDaoImpl;
import data.local.dao.TitleListStore;
import data.local.dao.TitleStore;
import data.local.dao.UserCommentDaoImpl;
import data.local.dao.UserDaoImpl;

/**
 * Concrete database class that Room instantiates. Each overridden DAO accessor is served by a
 * cached getter, and the open-helper hooks describe every table those DAOs use. Every getter locks
 * on this same instance. Creating a DAO for the first time therefore briefly blocks first-time
 * creation of any other DAO, while DAOs that are already cached are returned without locking.
 */
public final class VellenorRoomDatabase_Impl extends VellenorRoomDatabase {
    /**
     * Cache for the LatestVersionDao that latestVersionDao() builds, null until that first call.
     * volatile lets the getter's unlocked read see a fully constructed object that another thread
     * published. The field shares its name with the method readEpisodeDao(), which Java allows
     * because fields and methods live in separate namespaces. That method caches its DAO in
     * commentReplyTotalElementsDaoImpl, not here.
     */
    public volatile LatestVersionDao readEpisodeDao;

    /**
     * Filled only by getPickTitleDetailDao() with a PickTitleDetailDao.
     */
    public volatile PickTitleDetailDao searchHistoryDao;

    /**
     * Cache for the UserDaoImpl created by userDao(). It stays null until that getter first runs,
     * and nothing in this class resets it afterwards, so every later call returns the same
     * instance.
     */
    public volatile UserDaoImpl readEpisodeDaoImpl;

    /**
     * Holds the LatestNoticeIdDaoImpl built by latestNoticeIdDao(). Nothing here stores a
     * ZenreRexCommentTotalElementsDao in this field; that type is cached in profileDaoImpl.
     */
    public volatile LatestNoticeIdDaoImpl zenreRexCommentTotalElementsDaoImpl;

    /**
     * Filled only by getRalviVelTotalCountDao() with a RalviVelCountDao.
     */
    public volatile RalviVelCountDao episodeDao;

    /**
     * Holds the TitleListDaoImpl built by titleListDao(), which hands it out as a TitleListStore.
     * Renaming or retyping this field means editing every reference inside that getter, because
     * each one reads or writes it directly.
     */
    public volatile TitleListDaoImpl latestVersionDaoImpl;

    /**
     * Filled only by getRecommendedTitleDao() with a RecommendedTitleDao.
     */
    public volatile RecommendedTitleDao articleDao;

    /**
     * Holds the SearchHistoryDaoImpl built by searchHistoryDao(). The method pickTitleDao() is a
     * different member that caches its DAO in seasonDaoImpl, so the shared name does not connect
     * them.
     */
    public volatile SearchHistoryDaoImpl pickTitleDao;

    /**
     * Holds the SearchKeywordDaoImpl built by searchKeywordDao(). The likeEpisodeDao() method,
     * despite the matching name, reads and writes likeInterviewDaoImpl instead.
     */
    public volatile SearchKeywordDaoImpl likeEpisodeDao;

    /**
     * Holds the SearchTagDaoImpl built by searchTagDao(). The homeDao() method caches its
     * HomeDaoImpl in recommendedTitleDaoImpl, not in this field.
     */
    public volatile SearchTagDaoImpl homeDao;

    /**
     * Holds the LatestActivatedTitleDaoImpl from latestActivatedTitleDao(). This is the one cache
     * field whose name matches both its type and its getter.
     */
    public volatile LatestActivatedTitleDaoImpl latestActivatedTitleDaoImpl;

    /**
     * Holds the CommentTotalElementsDaoImpl that commentTotalElementsDao() builds and returns as a
     * FetchStore.
     */
    public volatile CommentTotalElementsDaoImpl searchTagDaoImpl;

    /**
     * Holds the UserCommentDaoImpl that userCommentDao() builds and returns as a StringKeyStore.
     */
    public volatile UserCommentDaoImpl pickTitleDetailDaoImpl;

    /**
     * Holds the PostTagSearchHistoryDaoImpl built by postTagSearchHistoryDao(). The method with
     * the name interviewDao() uses integratedSearchHistoryDaoImpl instead.
     */
    public volatile PostTagSearchHistoryDaoImpl interviewDaoImpl;

    /**
     * Holds the IntegratedSearchHistoryDaoImpl built by integratedSearchHistoryDao(), which
     * returns it as an IntegratedSearchHistoryStore.
     */
    public volatile IntegratedSearchHistoryDaoImpl postTagSearchHistoryDaoImpl;

    /**
     * Filled only by getZenreRexCommentTotalElementsDao() with a
     * ZenreRexCommentTotalElementsDao.
     */
    public volatile ZenreRexCommentTotalElementsDao profileDaoImpl;

    /**
     * Holds the HomeDaoImpl built by homeDao(). The getter that shares this field's name,
     * recommendedTitleDao(), caches into articleDao.
     */
    public volatile HomeDaoImpl recommendedTitleDaoImpl;

    /**
     * Holds the BannerDaoImpl built by bannerDao(), which returns it as an EntityListStore.
     */
    public volatile BannerDaoImpl episodeProgressDaoImpl;

    /**
     * Holds the EpisodeDaoImpl built by episodeDao(). The separate field named episodeDao holds
     * the RalviVelCountDao, so the method and the field of that name refer to different objects.
     */
    public volatile EpisodeDaoImpl searchKeywordDaoImpl;

    /**
     * Holds the EpisodeProgressDaoImpl built by episodeProgressDao(), which returns it as a
     * FullStore.
     */
    public volatile EpisodeProgressDaoImpl commentTotalElementsDaoImpl;

    /**
     * Holds the PickTitleDaoImpl built by pickTitleDao(). seasonDao() caches its SeasonDaoImpl in
     * userDaoImpl, so nothing season-related is stored here.
     */
    public volatile PickTitleDaoImpl seasonDaoImpl;

    /**
     * Holds the LikeEpisodeDaoImpl built by likeEpisodeDao(), which returns it as a
     * LikeEpisodeStore.
     */
    public volatile LikeEpisodeDaoImpl likeInterviewDaoImpl;

    /**
     * Holds the LikeInterviewDaoImpl built by likeInterviewDao(), which returns it as a
     * LikeInterviewStore.
     */
    public volatile LikeInterviewDaoImpl titleListDaoImpl;

    /**
     * Holds the InterviewDaoImpl built by interviewDao(), which returns it as an InterviewStore.
     */
    public volatile InterviewDaoImpl integratedSearchHistoryDaoImpl;

    /**
     * Holds the InterviewRelatedContentDaoImpl built by interviewRelatedContentDao(), which
     * returns it as an IdListStore.
     */
    public volatile InterviewRelatedContentDaoImpl userCommentDaoImpl;

    /**
     * Holds the TitleDaoImpl built by titleDao(), which returns it as a TitleStore.
     */
    public volatile TitleDaoImpl ralviVelTotalCountDaoImpl;

    /**
     * Holds the SeasonDaoImpl built by seasonDao(), which returns it as a PagedListStore.
     * userDao() uses readEpisodeDaoImpl, not this field.
     */
    public volatile SeasonDaoImpl userDaoImpl;

    /**
     * Holds the ReadEpisodeDaoImpl built by the method readEpisodeDao(), which returns it as an
     * OffsetStore.
     */
    public volatile ReadEpisodeDaoImpl commentReplyTotalElementsDaoImpl;

    /**
     * Holds the RecentReadEpisodeDaoImpl built by recentReadEpisodeDao(), which returns it as a
     * SimpleStore. bannerDao() uses episodeProgressDaoImpl.
     */
    public volatile RecentReadEpisodeDaoImpl bannerDaoImpl;

    /**
     * Holds the ProfileCharacterGroupDaoImpl built by profileCharacterGroupDao(). titleDao()
     * caches into ralviVelTotalCountDaoImpl.
     */
    public volatile ProfileCharacterGroupDaoImpl titleDaoImpl;

    /**
     * Double-checked lazy creation. Once the DAO exists, the unlocked read returns it without
     * taking the monitor. The second null check inside the lock stops two threads that both saw
     * null from each building an instance, so every caller gets the same one. The result is
     * returned as a RalviVelTotalCountStore.
     */
    @Override
    public final RalviVelTotalCountStore ralviVelTotalCountDao() {
        if (episodeDao != null) {
            return episodeDao;
        } else {
            synchronized (this) {
                if (episodeDao == null) {
                    // The new DAO receives this database instance. Construction runs while holding
                    // the monitor that every getter in this class shares, so a slow constructor
                    // delays the first call of every other getter too.
                    episodeDao = new RalviVelCountDao(this);
                }
                return episodeDao;
            }
        }
    }

    /**
     * Same double-checked pattern. The PickTitleDetailDao is built once and returned as a
     * ClearStore.
     */
    @Override
    public final ClearStore pickTitleDetailDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized (this) {
                if (searchHistoryDao == null) {
                    // Stored in the field searchHistoryDao. The method searchHistoryDao() never
                    // touches that field; it caches its own DAO in pickTitleDao.
                    searchHistoryDao = new PickTitleDetailDao(this);
                }
                return searchHistoryDao;
            }
        }
    }

    /**
     * Same pattern. The ZenreRexCommentTotalElementsDao is returned as an IdLookupStore.
     */
    @Override
    public final IdLookupStore zenreRexCommentTotalElementsDao() {
        if (profileDaoImpl != null) {
            return profileDaoImpl;
        } else {
            synchronized (this) {
                if (profileDaoImpl == null) {
                    // profileDaoImpl is declared with the concrete ZenreRexCommentTotalElementsDao
                    // type. Returning it as an IdLookupStore compiles only because that class is
                    // assignable to the interface.
                    profileDaoImpl = new ZenreRexCommentTotalElementsDao(this);
                }
                return profileDaoImpl;
            }
        }
    }

    /**
     * Returns the single PickTitleDaoImpl for this database, built on first call with the same
     * double-checked locking as ralviVelTotalCountDao(). The cache field is seasonDaoImpl, so this
     * getter and seasonDao() never share state.
     */
    @Override
    public final PickTitleStore pickTitleDao() {
        if (seasonDaoImpl != null) {
            return seasonDaoImpl;
        } else {
            synchronized (this) {
                // Second check: between the unlocked read and taking the lock, another thread may
                // already have stored a DAO. Trace: threads A and B both see null; A locks, builds
                // and stores; B then locks, finds the field set and returns A's object. Without
                // this check B would overwrite the field with a second instance, and A's caller
                // would hold one that later calls never see.
                if (seasonDaoImpl == null) {
                    seasonDaoImpl = new PickTitleDaoImpl(this);
                }
                return seasonDaoImpl;
            }
        }
    }

    /**
     * Lazily builds and caches one SearchKeywordDaoImpl in likeEpisodeDao and returns it as a
     * SearchKeywordStore. After the first call, every call takes the unlocked branch.
     */
    @Override
    public final SearchKeywordStore searchKeywordDao() {
        if (likeEpisodeDao != null) {
            return likeEpisodeDao;
        } else {
            synchronized (this) {
                if (likeEpisodeDao == null) {
                    likeEpisodeDao = new SearchKeywordDaoImpl(this);
                }
                // The field is read again while the lock is still held. A thread that waited on
                // the monitor therefore returns whatever the winning thread stored.
                return likeEpisodeDao;
            }
        }
    }

    /**
     * Lazily builds one SearchTagDaoImpl, caches it in homeDao and returns it as a SearchTagStore.
     * homeDao() is the getter for the HomeDaoImpl and uses a different field.
     */
    @Override
    public final SearchTagStore searchTagDao() {
        if (homeDao != null) {
            return homeDao;
        } else {
            synchronized (this) {
                if (homeDao == null) {
                    homeDao = new SearchTagDaoImpl(this);
                }
                return homeDao;
            }
        }
    }

    /**
     * Lazily builds one TitleListDaoImpl, caches it in latestVersionDaoImpl and returns it as a
     * TitleListStore. latestVersionDao() uses the field readEpisodeDao, so these two getters stay
     * independent.
     */
    @Override
    public final TitleListStore titleListDao() {
        if (latestVersionDaoImpl != null) {
            return latestVersionDaoImpl;
        } else {
            synchronized (this) {
                if (latestVersionDaoImpl == null) {
                    latestVersionDaoImpl = new TitleListDaoImpl(this);
                }
                return latestVersionDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one RecentReadEpisodeDaoImpl, caches it in bannerDaoImpl and returns it as a
     * SimpleStore. The object goes out through the interface type, so callers see only SimpleStore
     * methods.
     */
    @Override
    public final SimpleStore recentReadEpisodeDao() {
        if (bannerDaoImpl != null) {
            return bannerDaoImpl;
        } else {
            synchronized (this) {
                if (bannerDaoImpl == null) {
                    bannerDaoImpl = new RecentReadEpisodeDaoImpl(this);
                }
                return bannerDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one TitleDaoImpl in ralviVelTotalCountDaoImpl and returns it as a TitleStore.
     * The DAO for the ralviVelTotalCount table is built separately, by ralviVelTotalCountDao()
     * into episodeDao.
     */
    @Override
    public final TitleStore titleDao() {
        if (ralviVelTotalCountDaoImpl != null) {
            return ralviVelTotalCountDaoImpl;
        } else {
            synchronized (this) {
                if (ralviVelTotalCountDaoImpl == null) {
                    ralviVelTotalCountDaoImpl = new TitleDaoImpl(this);
                }
                return ralviVelTotalCountDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one ReadEpisodeDaoImpl in commentReplyTotalElementsDaoImpl and returns it as
     * an OffsetStore. This method and the field readEpisodeDao share a name but are unrelated: the
     * field holds a LatestVersionDao.
     */
    @Override
    public final OffsetStore readEpisodeDao() {
        if (commentReplyTotalElementsDaoImpl != null) {
            return commentReplyTotalElementsDaoImpl;
        } else {
            synchronized (this) {
                if (commentReplyTotalElementsDaoImpl == null) {
                    commentReplyTotalElementsDaoImpl = new ReadEpisodeDaoImpl(this);
                }
                return commentReplyTotalElementsDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one SeasonDaoImpl in userDaoImpl and returns it as a PagedListStore.
     */
    @Override
    public final PagedListStore seasonDao() {
        if (userDaoImpl != null) {
            return userDaoImpl;
        } else {
            synchronized (this) {
                if (userDaoImpl == null) {
                    // Only this line creates a SeasonDaoImpl in this class, and it runs at most
                    // once per database instance, because the field is never cleared once set.
                    userDaoImpl = new SeasonDaoImpl(this);
                }
                return userDaoImpl;
            }
        }
    }

    /**
     * Same pattern. The RecommendedTitleDao is returned as a KeyedFetchStore.
     */
    @Override
    public final KeyedFetchStore recommendedTitleDao() {
        if (articleDao != null) {
            return articleDao;
        } else {
            synchronized (this) {
                if (articleDao == null) {
                    articleDao = new RecommendedTitleDao(this);
                }
                return articleDao;
            }
        }
    }

    /**
     * Lazily builds one ProfileCharacterGroupDaoImpl in titleDaoImpl and returns it as a
     * ProfileCharacterGroupStore.
     */
    @Override
    public final ProfileCharacterGroupStore profileCharacterGroupDao() {
        if (titleDaoImpl != null) {
            return titleDaoImpl;
        } else {
            synchronized (this) {
                if (titleDaoImpl == null) {
                    titleDaoImpl = new ProfileCharacterGroupDaoImpl(this);
                }
                return titleDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one SearchHistoryDaoImpl in pickTitleDao and returns it as a
     * SearchHistoryStore. The searchHistory table it serves is keyed by keyword, so a repeated
     * keyword maps to one row.
     */
    @Override
    public final SearchHistoryStore searchHistoryDao() {
        if (pickTitleDao != null) {
            return pickTitleDao;
        } else {
            synchronized (this) {
                if (pickTitleDao == null) {
                    pickTitleDao = new SearchHistoryDaoImpl(this);
                }
                return pickTitleDao;
            }
        }
    }

    /**
     * Lazily builds one UserDaoImpl in readEpisodeDaoImpl and returns it as a ClearAndFetchStore.
     */
    @Override
    public final ClearAndFetchStore userDao() {
        if (readEpisodeDaoImpl != null) {
            return readEpisodeDaoImpl;
        } else {
            synchronized (this) {
                if (readEpisodeDaoImpl == null) {
                    readEpisodeDaoImpl = new UserDaoImpl(this);
                }
                return readEpisodeDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one PostTagSearchHistoryDaoImpl in interviewDaoImpl and returns it as a
     * PostTagSearchHistoryStore.
     */
    @Override
    public final PostTagSearchHistoryStore postTagSearchHistoryDao() {
        if (interviewDaoImpl != null) {
            return interviewDaoImpl;
        } else {
            synchronized (this) {
                if (interviewDaoImpl == null) {
                    interviewDaoImpl = new PostTagSearchHistoryDaoImpl(this);
                }
                return interviewDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one UserCommentDaoImpl in pickTitleDetailDaoImpl and returns it as a
     * StringKeyStore. The userComment table it serves is keyed by the TEXT username column.
     */
    @Override
    public final StringKeyStore userCommentDao() {
        if (pickTitleDetailDaoImpl != null) {
            return pickTitleDetailDaoImpl;
        } else {
            synchronized (this) {
                if (pickTitleDetailDaoImpl == null) {
                    pickTitleDetailDaoImpl = new UserCommentDaoImpl(this);
                }
                return pickTitleDetailDaoImpl;
            }
        }
    }

    /**
     * Runs each statement in order on the given database.
     */
    private static void execSQL(final SupportSQLiteDatabase _db, final String... _sql) {
        // Statements run in argument order, and the first one that throws stops the loop, so any
        // later statements in the same call are skipped. An empty argument list does nothing.
        for (String _statement : _sql) {
            _db.execSQL(_statement);
        }
    }

    /**
     * Empties every entity table in one transaction, then checkpoints the WAL and, outside a
     * transaction, compacts the file.
     */
    @Override
    public final void clearAllTables() {
        // Room's guard rejects this call on the main thread unless the database builder allowed
        // main-thread queries. Deleting every table can take a while.
        super.assertNotMainThread();
        // Asking the open helper for the writable database opens it, and runs the create or
        // validation hooks, if this is the first access.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
            // skipped, endTransaction rolls every table back, and the tables are never left half
            // cleared.
            super.beginTransaction();
            // No table declares foreign keys (every foreign-key set in onValidateSchema is empty),
            // so the DELETE order cannot trip a constraint. It simply follows the createAllTables
            // order.
            _db.execSQL("DELETE FROM `home`");
            _db.execSQL("DELETE FROM `banner`");
            _db.execSQL("DELETE FROM `article`");
            _db.execSQL("DELETE FROM `episode`");
            _db.execSQL("DELETE FROM `episodeProgress`");
            _db.execSQL("DELETE FROM `pickTitle`");
            _db.execSQL("DELETE FROM `likeEpisode`");
            _db.execSQL("DELETE FROM `likeInterview`");
            _db.execSQL("DELETE FROM `interview`");
            _db.execSQL("DELETE FROM `interviewRelatedContent`");
            _db.execSQL("DELETE FROM `title`");
            _db.execSQL("DELETE FROM `season`");
            _db.execSQL("DELETE FROM `readEpisode`");
            _db.execSQL("DELETE FROM `recentReadEpisode`");
            _db.execSQL("DELETE FROM `profileCharacterGroup`");
            _db.execSQL("DELETE FROM `latestVersion`");
            _db.execSQL("DELETE FROM `pickTitleDetail`");
            _db.execSQL("DELETE FROM `me`");
            _db.execSQL("DELETE FROM `latestNoticeId`");
            _db.execSQL("DELETE FROM `ralviVelTotalCount`");
            _db.execSQL("DELETE FROM `titleList`");
            _db.execSQL("DELETE FROM `recommendedTitle`");
            _db.execSQL("DELETE FROM `searchHistory`");
            _db.execSQL("DELETE FROM `searchTag`");
            _db.execSQL("DELETE FROM `searchKeyword`");
            _db.execSQL("DELETE FROM `latestActivatedTitle`");
            _db.execSQL("DELETE FROM `commentTotalElements`");
            _db.execSQL("DELETE FROM `commentReplyTotalElements`");
            _db.execSQL("DELETE FROM `userComment`");
            _db.execSQL("DELETE FROM `postTagSearchHistory`");
            _db.execSQL("DELETE FROM `integratedSearchHistory`");
            _db.execSQL("DELETE FROM `zenreRexCommentTotalElements`");
            // Reached only when all 32 deletes succeeded. Only then does endTransaction in the
            // finally block commit instead of rolling back.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even after a failed delete. The checkpoint and VACUUM below
            // therefore also run after a rollback.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had already opened an
            // outer transaction, it is still active after endTransaction, so compaction is skipped
            // rather than failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that tells observers which tables changed. Room calls this while
     * constructing the database, before any DAO is used.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty because no table here is an FTS table needing a shadow-content mapping.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the schema declares no views, so no view name expands to underlying
        // tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the same 32 tables in createAllTables order. Observers can only watch names passed
        // here, so a newly created table must also be added to this list.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home","banner","article","episode","episodeProgress","pickTitle","likeEpisode","likeInterview","interview","interviewRelatedContent","title","season","readEpisode","recentReadEpisode","profileCharacterGroup","latestVersion","pickTitleDetail","me","latestNoticeId","ralviVelTotalCount","titleList","recommendedTitle","searchHistory","searchTag","searchKeyword","latestActivatedTitle","commentTotalElements","commentReplyTotalElements","userComment","postTagSearchHistory","integratedSearchHistory","zenreRexCommentTotalElements");
    }

    /**
     * Builds the SQLite open helper for the given configuration. The RoomOpenHelper delegate below
     * holds all schema work, which runs when the database is first opened, not when this method
     * returns.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 74 is the version handed to the delegate. The two strings passed after the delegate are
        // the identity hashes RoomOpenHelper checks, and the first must equal the value inserted
        // into room_master_table below.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(74) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, old columns
                // included. A table already present with another shape is caught only by
                // onValidateSchema. home, keyed by TEXT id, is the only table with a TEXT id.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `home` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `banner` (`imageUrl` TEXT NOT NULL, `eventType` TEXT NOT NULL, `payload` TEXT NOT NULL, `contentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`description`))",
                        "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL, `storyThumbnailImageUrl` TEXT NOT NULL, `editorProfileImageUrl` TEXT NOT NULL, `editor` TEXT NOT NULL, `updated` INTEGER NOT NULL, `activatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `scrollDirection` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `activated` INTEGER NOT NULL, `commentable` INTEGER NOT NULL, `creatorComment` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `previousEpisodeId` INTEGER NOT NULL, `nextEpisodeId` INTEGER NOT NULL, `nextEpisode` TEXT, `images` TEXT NOT NULL, `audio` TEXT, `displayAt` TEXT NOT NULL, `hasAd` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // episodeProgress, pickTitle, likeEpisode and likeInterview are each keyed by a
                // single INTEGER id column, so each id maps to at most one row.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `episodeProgress` (`episodeId` INTEGER NOT NULL, `titleId` INTEGER NOT NULL, `readingPosition` INTEGER NOT NULL, `totalImagesCount` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))",
                        "CREATE TABLE IF NOT EXISTS `pickTitle` (`titleId` INTEGER NOT NULL, `pick` INTEGER NOT NULL, PRIMARY KEY(`titleId`))",
                        "CREATE TABLE IF NOT EXISTS `likeEpisode` (`episodeId` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))",
                        "CREATE TABLE IF NOT EXISTS `likeInterview` (`interviewId` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`interviewId`))");
                // season is keyed by its TEXT id rather than titleId, so one title can have
                // several season rows. In title, only nextEpisode may be NULL.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `interview` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL, `editor` TEXT NOT NULL, `editorProfileImageUrl` TEXT NOT NULL, `cardThumbnailImageUrl` TEXT NOT NULL, `activatedAt` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `images` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `interviewRelatedContent` (`id` INTEGER NOT NULL, `interviewId` INTEGER NOT NULL, `type` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `notice` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `status` TEXT NOT NULL, `isbn` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `pickCount` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `tabString` TEXT NOT NULL, `genres` TEXT NOT NULL, `creators` TEXT NOT NULL, `badges` TEXT NOT NULL, `ageRating` TEXT NOT NULL, `nextEpisode` TEXT, `scrollDirection` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `season` (`titleId` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `episodes` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // recentReadEpisode is keyed by titleId, so it holds at most one row per title
                // even though episodeId is also stored. readEpisode is keyed by episodeId.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `readEpisode` (`episodeId` INTEGER NOT NULL, `titleId` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))",
                        "CREATE TABLE IF NOT EXISTS `recentReadEpisode` (`titleId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `titleName` TEXT NOT NULL, `titleThumbnailImageUrl` TEXT NOT NULL, `creatorName` TEXT NOT NULL, `readDate` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `scrollDirection` TEXT NOT NULL, PRIMARY KEY(`titleId`))",
                        "CREATE TABLE IF NOT EXISTS `profileCharacterGroup` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, `profileCharacters` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `latestVersion` (`id` INTEGER NOT NULL, `os` TEXT NOT NULL, `versionNumber` TEXT NOT NULL, `forced` INTEGER NOT NULL, `current` INTEGER NOT NULL, `displayPopup` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ralviVelTotalCount uses its only column, count, as primary key. Two rows may
                // hold different counts but never the same one. latestNoticeId is built the same
                // way around id. me is keyed by username. unreadEpisodeCount is the one column of
                // pickTitleDetail that may be NULL.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `pickTitleDetail` (`titleId` INTEGER NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `thumbnailImageUrl` TEXT NOT NULL, `creator` TEXT NOT NULL, `updated` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `badges` TEXT NOT NULL, `unreadEpisodeCount` INTEGER, PRIMARY KEY(`titleId`))",
                        "CREATE TABLE IF NOT EXISTS `me` (`username` TEXT NOT NULL, `contactEmail` TEXT NOT NULL, `provider` TEXT NOT NULL, `profile` TEXT NOT NULL, `official` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `postCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, PRIMARY KEY(`username`))",
                        "CREATE TABLE IF NOT EXISTS `latestNoticeId` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `ralviVelTotalCount` (`count` INTEGER NOT NULL, PRIMARY KEY(`count`))");
                // titleList and searchTag are keyed by the TEXT realId column. In titleList the
                // INTEGER id is an ordinary column, so two rows can share an id as long as their
                // realId differs.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `titleList` (`id` INTEGER NOT NULL, `listOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `listThumbnailImageUrl` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `creator` TEXT NOT NULL, `genres` TEXT NOT NULL, `badges` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `readCount` INTEGER NOT NULL, `episodeCount` INTEGER NOT NULL, `activatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `latestEpisode` TEXT NOT NULL, `localType` TEXT NOT NULL, `modelTrackingLog` TEXT NOT NULL, `realId` TEXT NOT NULL, PRIMARY KEY(`realId`))",
                        "CREATE TABLE IF NOT EXISTS `recommendedTitle` (`id` INTEGER NOT NULL, `mainText` TEXT NOT NULL, `subText` TEXT NOT NULL, `titles` TEXT NOT NULL, `modelTrackingLog` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `searchHistory` (`keyword` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`keyword`))",
                        "CREATE TABLE IF NOT EXISTS `searchTag` (`type` TEXT NOT NULL, `tag` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, `realId` TEXT NOT NULL, PRIMARY KEY(`realId`))");
                // latestActivatedTitle uses its only column, a TEXT timestamp-named value, as key.
                // commentTotalElements and commentReplyTotalElements each keep one totalElements
                // per id.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `searchKeyword` (`keyword` TEXT NOT NULL, `listOrder` INTEGER NOT NULL, PRIMARY KEY(`keyword`))",
                        "CREATE TABLE IF NOT EXISTS `latestActivatedTitle` (`latestEpisodeActivatedAt` TEXT NOT NULL, PRIMARY KEY(`latestEpisodeActivatedAt`))",
                        "CREATE TABLE IF NOT EXISTS `commentTotalElements` (`episodeId` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, PRIMARY KEY(`episodeId`))",
                        "CREATE TABLE IF NOT EXISTS `commentReplyTotalElements` (`commentId` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, PRIMARY KEY(`commentId`))");
                // Both search-history tables here are keyed by name, so a repeated name maps to
                // one row. zenreRexCommentTotalElements is keyed by postId.
                execSQL(_db,
                        "CREATE TABLE IF NOT EXISTS `userComment` (`username` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`username`))",
                        "CREATE TABLE IF NOT EXISTS `postTagSearchHistory` (`name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`name`))",
                        "CREATE TABLE IF NOT EXISTS `integratedSearchHistory` (`name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`name`))",
                        "CREATE TABLE IF NOT EXISTS `zenreRexCommentTotalElements` (`postId` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, PRIMARY KEY(`postId`))");
                // room_master_table is created along with the entity tables but is not in the
                // dropAllTables list, so it survives a drop.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running this again
                // rewrites the hash rather than adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fead9e445f3660d34e0627ba3d5f780e')");
            }

            // Drops every entity table, in createAllTables order. Room calls this when it rebuilds
            // the schema destructively.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // IF EXISTS lets a missing table be skipped instead of throwing, so a partial
                // schema can still be dropped.
                execSQL(_db, "DROP TABLE IF EXISTS `home`", "DROP TABLE IF EXISTS `banner`",
                        "DROP TABLE IF EXISTS `article`", "DROP TABLE IF EXISTS `episode`");
                execSQL(_db, "DROP TABLE IF EXISTS `episodeProgress`",
                        "DROP TABLE IF EXISTS `pickTitle`", "DROP TABLE IF EXISTS `likeEpisode`",
                        "DROP TABLE IF EXISTS `likeInterview`");
                execSQL(_db, "DROP TABLE IF EXISTS `interview`",
                        "DROP TABLE IF EXISTS `interviewRelatedContent`", "DROP TABLE IF EXISTS `title`",
                        "DROP TABLE IF EXISTS `season`");
                execSQL(_db, "DROP TABLE IF EXISTS `readEpisode`",
                        "DROP TABLE IF EXISTS `recentReadEpisode`", "DROP TABLE IF EXISTS `profileCharacterGroup`",
                        "DROP TABLE IF EXISTS `latestVersion`");
                execSQL(_db, "DROP TABLE IF EXISTS `pickTitleDetail`",
                        "DROP TABLE IF EXISTS `me`", "DROP TABLE IF EXISTS `latestNoticeId`",
                        "DROP TABLE IF EXISTS `ralviVelTotalCount`");
                execSQL(_db, "DROP TABLE IF EXISTS `titleList`",
                        "DROP TABLE IF EXISTS `recommendedTitle`", "DROP TABLE IF EXISTS `searchHistory`",
                        "DROP TABLE IF EXISTS `searchTag`");
                execSQL(_db, "DROP TABLE IF EXISTS `searchKeyword`",
                        "DROP TABLE IF EXISTS `latestActivatedTitle`", "DROP TABLE IF EXISTS `commentTotalElements`",
                        "DROP TABLE IF EXISTS `commentReplyTotalElements`");
                execSQL(_db, "DROP TABLE IF EXISTS `userComment`",
                        "DROP TABLE IF EXISTS `postTagSearchHistory`", "DROP TABLE IF EXISTS `integratedSearchHistory`",
                        "DROP TABLE IF EXISTS `zenreRexCommentTotalElements`");
                // The callback list is read from the base class. The code checks it for null
                // before use, and the loop takes its size once before iterating.
                final List<? extends RoomDatabase.Callback> _callbacks = VellenorRoomDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    // Only null-checks each registered callback.
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        VellenorRoomDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Room runs this after createAllTables on a fresh database. No callback's onCreate is
            // invoked here.
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = VellenorRoomDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    // Only null-checks each registered callback.
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        VellenorRoomDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs every time the database opens, after creation or migration.
            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The open database is stored on the base class before the tracker is set up, so
                // later base-class operations use this connection.
                VellenorRoomDatabase_Impl.this.mDatabase = _db;
                // The tracker must be set up before any callback runs, so a callback that queries
                // or observes tables sees working change tracking.
                VellenorRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = VellenorRoomDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Each registered callback's onOpen runs, in list order, with the same
                        // database.
                        VellenorRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Left empty: nothing needs to run after a migration.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {

            }

            // Runs before migrations. No FTS tables exist here, yet Room's helper still clears any
            // FTS sync triggers, so a migration does not meet stale triggers.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Done before migration steps so that no trigger fires on tables a migration
                // alters.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each live table with the expected shape, in createAllTables order, and
            // returns at the first mismatch. A failure message names only the first bad table even
            // if several differ.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // home expects three TEXT NOT NULL columns with id at primary-key position 1 and
                // the others at 0, mirroring PRIMARY KEY(`id`). Capacity 3 just sizes the map to
                // the column count.
                final HashMap<String, TableInfo.Column> _columnsHome = new HashMap<String, TableInfo.Column>(3);
                _columnsHome.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsHome.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsHome.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
                // Raw HashSet with capacity 0: home declares no foreign keys, so the live table
                // must have none either.
                final HashSet _foreignKeysHome = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesHome = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHome = new TableInfo("home", _columnsHome, _foreignKeysHome, _indicesHome);
                // TableInfo.read reports the table as SQLite currently holds it. A table missing
                // from the file comes back without columns and fails the comparison below.
                final TableInfo _existingHome = TableInfo.read(_db, "home");
                // TableInfo.equals compares table name, columns and foreign keys. One differing
                // declared type, NOT NULL flag or key position is enough to fail.
                if (!_infoHome.equals(_existingHome)) {
                    // A false result makes RoomOpenHelper reject the database with this text. Both
                    // TableInfo objects are passed to Strings.concat, so the message can show
                    // expected and found shapes side by side.
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("home(com.vellenor.data.local.entity.Home).\n Expected:\n",
                            _infoHome, "\n Found:\n", _existingHome));
                }
                // banner is keyed by description, not id. description has primary-key position 1
                // and id has 0, mirroring PRIMARY KEY(`description`). Two banners with the same id
                // but different descriptions therefore fit as separate rows.
                final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(6);
                _columnsBanner.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                _columnsBanner.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
                _columnsBanner.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
                _columnsBanner.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, 1));
                _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsBanner.put("description", new TableInfo.Column("description", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysBanner = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
                final TableInfo _existingBanner = TableInfo.read(_db, "banner");
                if (!_infoBanner.equals(_existingBanner)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("banner(com.vellenor.data.local.entity.Banner).\n Expected:\n",
                            _infoBanner, "\n Found:\n", _existingBanner));
                }
                // article expects eight NOT NULL columns keyed by INTEGER id. updated is declared
                // INTEGER and activatedAt TEXT, and each declared type must match what SQLite
                // reports for the live column.
                final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(8);
                _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsArticle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsArticle.put("subName", new TableInfo.Column("subName", "TEXT", true, 0, null, 1));
                _columnsArticle.put("storyThumbnailImageUrl", new TableInfo.Column("storyThumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsArticle.put("editorProfileImageUrl", new TableInfo.Column("editorProfileImageUrl", "TEXT", true, 0, null, 1));
                _columnsArticle.put("editor", new TableInfo.Column("editor", "TEXT", true, 0, null, 1));
                _columnsArticle.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
                _columnsArticle.put("activatedAt", new TableInfo.Column("activatedAt", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysArticle = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
                final TableInfo _existingArticle = TableInfo.read(_db, "article");
                if (!_infoArticle.equals(_existingArticle)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("article(com.vellenor.data.local.entity.Article).\n Expected:\n",
                            _infoArticle, "\n Found:\n", _existingArticle));
                }
                // episode expects 22 columns keyed by id. nextEpisode and audio have notNull
                // false, matching the two columns created without NOT NULL. Flipping either flag
                // here without changing the CREATE statement would make validation fail.
                final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(22);
                _columnsEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEpisode.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, 1));
                _columnsEpisode.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("scrollDirection", new TableInfo.Column("scrollDirection", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("activatedAt", new TableInfo.Column("activatedAt", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, null, 1));
                _columnsEpisode.put("commentable", new TableInfo.Column("commentable", "INTEGER", true, 0, null, 1));
                _columnsEpisode.put("creatorComment", new TableInfo.Column("creatorComment", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("cardThumbnailImageUrl", new TableInfo.Column("cardThumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
                _columnsEpisode.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, 1));
                _columnsEpisode.put("previousEpisodeId", new TableInfo.Column("previousEpisodeId", "INTEGER", true, 0, null, 1));
                _columnsEpisode.put("nextEpisodeId", new TableInfo.Column("nextEpisodeId", "INTEGER", true, 0, null, 1));
                _columnsEpisode.put("nextEpisode", new TableInfo.Column("nextEpisode", "TEXT", false, 0, null, 1));
                _columnsEpisode.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, 1));
                _columnsEpisode.put("displayAt", new TableInfo.Column("displayAt", "TEXT", true, 0, null, 1));
                _columnsEpisode.put("hasAd", new TableInfo.Column("hasAd", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysEpisode = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
                final TableInfo _existingEpisode = TableInfo.read(_db, "episode");
                if (!_infoEpisode.equals(_existingEpisode)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("episode(com.vellenor.data.local.entity.Episode).\n Expected:\n",
                            _infoEpisode, "\n Found:\n", _existingEpisode));
                }
                // episodeProgress expects four INTEGER NOT NULL columns with episodeId as the only
                // key part. titleId is an ordinary column, so several progress rows can carry the
                // same title.
                final HashMap<String, TableInfo.Column> _columnsEpisodeProgress = new HashMap<String, TableInfo.Column>(4);
                _columnsEpisodeProgress.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 1, null, 1));
                _columnsEpisodeProgress.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 0, null, 1));
                _columnsEpisodeProgress.put("readingPosition", new TableInfo.Column("readingPosition", "INTEGER", true, 0, null, 1));
                _columnsEpisodeProgress.put("totalImagesCount", new TableInfo.Column("totalImagesCount", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysEpisodeProgress = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesEpisodeProgress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEpisodeProgress = new TableInfo("episodeProgress", _columnsEpisodeProgress, _foreignKeysEpisodeProgress, _indicesEpisodeProgress);
                final TableInfo _existingEpisodeProgress = TableInfo.read(_db, "episodeProgress");
                if (!_infoEpisodeProgress.equals(_existingEpisodeProgress)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("episodeProgress(com.vellenor.data.local.entity.EpisodeProgress).\n Expected:\n",
                            _infoEpisodeProgress, "\n Found:\n", _existingEpisodeProgress));
                }
                // pickTitle expects two columns, titleId at key position 1 and pick at 0, both
                // INTEGER NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPickTitle = new HashMap<String, TableInfo.Column>(2);
                _columnsPickTitle.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 1, null, 1));
                _columnsPickTitle.put("pick", new TableInfo.Column("pick", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysPickTitle = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesPickTitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPickTitle = new TableInfo("pickTitle", _columnsPickTitle, _foreignKeysPickTitle, _indicesPickTitle);
                final TableInfo _existingPickTitle = TableInfo.read(_db, "pickTitle");
                if (!_infoPickTitle.equals(_existingPickTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("pickTitle(com.vellenor.data.local.entity.PickTitle).\n Expected:\n",
                            _infoPickTitle, "\n Found:\n", _existingPickTitle));
                }
                // likeEpisode's second column is named like, an SQL keyword. The CREATE statement
                // backquotes it, while here it is a plain string, because TableInfo compares names
                // as text.
                final HashMap<String, TableInfo.Column> _columnsLikeEpisode = new HashMap<String, TableInfo.Column>(2);
                _columnsLikeEpisode.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 1, null, 1));
                _columnsLikeEpisode.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysLikeEpisode = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesLikeEpisode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLikeEpisode = new TableInfo("likeEpisode", _columnsLikeEpisode, _foreignKeysLikeEpisode, _indicesLikeEpisode);
                final TableInfo _existingLikeEpisode = TableInfo.read(_db, "likeEpisode");
                if (!_infoLikeEpisode.equals(_existingLikeEpisode)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("likeEpisode(com.vellenor.data.local.entity.LikeEpisode).\n Expected:\n",
                            _infoLikeEpisode, "\n Found:\n", _existingLikeEpisode));
                }
                // likeInterview mirrors likeEpisode's shape, keyed by interviewId instead of
                // episodeId.
                final HashMap<String, TableInfo.Column> _columnsLikeInterview = new HashMap<String, TableInfo.Column>(2);
                _columnsLikeInterview.put("interviewId", new TableInfo.Column("interviewId", "INTEGER", true, 1, null, 1));
                _columnsLikeInterview.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysLikeInterview = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesLikeInterview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLikeInterview = new TableInfo("likeInterview", _columnsLikeInterview, _foreignKeysLikeInterview, _indicesLikeInterview);
                final TableInfo _existingLikeInterview = TableInfo.read(_db, "likeInterview");
                if (!_infoLikeInterview.equals(_existingLikeInterview)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("likeInterview(com.vellenor.data.local.entity.LikeInterview).\n Expected:\n",
                            _infoLikeInterview, "\n Found:\n", _existingLikeInterview));
                }
                // interview expects nine NOT NULL columns keyed by id. images is TEXT here just as
                // in episode.
                final HashMap<String, TableInfo.Column> _columnsInterview = new HashMap<String, TableInfo.Column>(9);
                _columnsInterview.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsInterview.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsInterview.put("subName", new TableInfo.Column("subName", "TEXT", true, 0, null, 1));
                _columnsInterview.put("editor", new TableInfo.Column("editor", "TEXT", true, 0, null, 1));
                _columnsInterview.put("editorProfileImageUrl", new TableInfo.Column("editorProfileImageUrl", "TEXT", true, 0, null, 1));
                _columnsInterview.put("cardThumbnailImageUrl", new TableInfo.Column("cardThumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsInterview.put("activatedAt", new TableInfo.Column("activatedAt", "TEXT", true, 0, null, 1));
                _columnsInterview.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
                _columnsInterview.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysInterview = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesInterview = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInterview = new TableInfo("interview", _columnsInterview, _foreignKeysInterview, _indicesInterview);
                final TableInfo _existingInterview = TableInfo.read(_db, "interview");
                if (!_infoInterview.equals(_existingInterview)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("interview(com.vellenor.data.local.entity.Interview).\n Expected:\n",
                            _infoInterview, "\n Found:\n", _existingInterview));
                }
                // interviewRelatedContent is keyed by its own id. interviewId is an ordinary
                // column with no foreign key, so a row's interviewId need not exist in interview.
                final HashMap<String, TableInfo.Column> _columnsInterviewRelatedContent = new HashMap<String, TableInfo.Column>(4);
                _columnsInterviewRelatedContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsInterviewRelatedContent.put("interviewId", new TableInfo.Column("interviewId", "INTEGER", true, 0, null, 1));
                _columnsInterviewRelatedContent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsInterviewRelatedContent.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysInterviewRelatedContent = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesInterviewRelatedContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInterviewRelatedContent = new TableInfo("interviewRelatedContent", _columnsInterviewRelatedContent, _foreignKeysInterviewRelatedContent, _indicesInterviewRelatedContent);
                final TableInfo _existingInterviewRelatedContent = TableInfo.read(_db, "interviewRelatedContent");
                if (!_infoInterviewRelatedContent.equals(_existingInterviewRelatedContent)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("interviewRelatedContent(com.vellenor.data.local.entity.InterviewRelatedContent).\n Expected:\n",
                            _infoInterviewRelatedContent, "\n Found:\n", _existingInterviewRelatedContent));
                }
                // title expects 22 columns keyed by id. nextEpisode is the only column with
                // notNull false, matching its bare TEXT declaration.
                final HashMap<String, TableInfo.Column> _columnsTitle = new HashMap<String, TableInfo.Column>(22);
                _columnsTitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTitle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsTitle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTitle.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsTitle.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", true, 0, null, 1));
                _columnsTitle.put("notice", new TableInfo.Column("notice", "TEXT", true, 0, null, 1));
                _columnsTitle.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsTitle.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsTitle.put("isbn", new TableInfo.Column("isbn", "TEXT", true, 0, null, 1));
                _columnsTitle.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsTitle.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, 1));
                _columnsTitle.put("pickCount", new TableInfo.Column("pickCount", "INTEGER", true, 0, null, 1));
                _columnsTitle.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
                _columnsTitle.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, 1));
                _columnsTitle.put("episodeCount", new TableInfo.Column("episodeCount", "INTEGER", true, 0, null, 1));
                _columnsTitle.put("tabString", new TableInfo.Column("tabString", "TEXT", true, 0, null, 1));
                _columnsTitle.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, 1));
                _columnsTitle.put("creators", new TableInfo.Column("creators", "TEXT", true, 0, null, 1));
                _columnsTitle.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, 1));
                _columnsTitle.put("ageRating", new TableInfo.Column("ageRating", "TEXT", true, 0, null, 1));
                _columnsTitle.put("nextEpisode", new TableInfo.Column("nextEpisode", "TEXT", false, 0, null, 1));
                _columnsTitle.put("scrollDirection", new TableInfo.Column("scrollDirection", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTitle = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTitle = new TableInfo("title", _columnsTitle, _foreignKeysTitle, _indicesTitle);
                final TableInfo _existingTitle = TableInfo.read(_db, "title");
                if (!_infoTitle.equals(_existingTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("title(com.vellenor.data.local.entity.Title).\n Expected:\n",
                            _infoTitle, "\n Found:\n", _existingTitle));
                }
                // season's key column id is inserted last yet still carries position 1. Insertion
                // order does not matter, because the columns are compared by name through the map.
                final HashMap<String, TableInfo.Column> _columnsSeason = new HashMap<String, TableInfo.Column>(5);
                _columnsSeason.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 0, null, 1));
                _columnsSeason.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, 1));
                _columnsSeason.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSeason.put("episodes", new TableInfo.Column("episodes", "TEXT", true, 0, null, 1));
                _columnsSeason.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysSeason = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSeason = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSeason = new TableInfo("season", _columnsSeason, _foreignKeysSeason, _indicesSeason);
                final TableInfo _existingSeason = TableInfo.read(_db, "season");
                if (!_infoSeason.equals(_existingSeason)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("season(com.vellenor.data.local.entity.Season).\n Expected:\n",
                            _infoSeason, "\n Found:\n", _existingSeason));
                }
                // readEpisode expects three INTEGER NOT NULL columns keyed by episodeId.
                final HashMap<String, TableInfo.Column> _columnsReadEpisode = new HashMap<String, TableInfo.Column>(3);
                _columnsReadEpisode.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 1, null, 1));
                _columnsReadEpisode.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 0, null, 1));
                _columnsReadEpisode.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysReadEpisode = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesReadEpisode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReadEpisode = new TableInfo("readEpisode", _columnsReadEpisode, _foreignKeysReadEpisode, _indicesReadEpisode);
                final TableInfo _existingReadEpisode = TableInfo.read(_db, "readEpisode");
                if (!_infoReadEpisode.equals(_existingReadEpisode)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("readEpisode(com.vellenor.data.local.entity.ReadEpisode).\n Expected:\n",
                            _infoReadEpisode, "\n Found:\n", _existingReadEpisode));
                }
                // recentReadEpisode expects 11 columns with titleId at key position 1 and
                // episodeId at 0, which matches its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsRecentReadEpisode = new HashMap<String, TableInfo.Column>(11);
                _columnsRecentReadEpisode.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 1, null, 1));
                _columnsRecentReadEpisode.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 0, null, 1));
                _columnsRecentReadEpisode.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, 1));
                _columnsRecentReadEpisode.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecentReadEpisode.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsRecentReadEpisode.put("titleName", new TableInfo.Column("titleName", "TEXT", true, 0, null, 1));
                _columnsRecentReadEpisode.put("titleThumbnailImageUrl", new TableInfo.Column("titleThumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsRecentReadEpisode.put("creatorName", new TableInfo.Column("creatorName", "TEXT", true, 0, null, 1));
                _columnsRecentReadEpisode.put("readDate", new TableInfo.Column("readDate", "TEXT", true, 0, null, 1));
                _columnsRecentReadEpisode.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsRecentReadEpisode.put("scrollDirection", new TableInfo.Column("scrollDirection", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysRecentReadEpisode = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRecentReadEpisode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentReadEpisode = new TableInfo("recentReadEpisode", _columnsRecentReadEpisode, _foreignKeysRecentReadEpisode, _indicesRecentReadEpisode);
                final TableInfo _existingRecentReadEpisode = TableInfo.read(_db, "recentReadEpisode");
                if (!_infoRecentReadEpisode.equals(_existingRecentReadEpisode)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("recentReadEpisode(com.vellenor.data.local.entity.RecentReadEpisode).\n Expected:\n",
                            _infoRecentReadEpisode, "\n Found:\n", _existingRecentReadEpisode));
                }
                // profileCharacterGroup expects four columns keyed by id, with profileCharacters
                // stored as TEXT.
                final HashMap<String, TableInfo.Column> _columnsProfileCharacterGroup = new HashMap<String, TableInfo.Column>(4);
                _columnsProfileCharacterGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsProfileCharacterGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsProfileCharacterGroup.put("listOrder", new TableInfo.Column("listOrder", "INTEGER", true, 0, null, 1));
                _columnsProfileCharacterGroup.put("profileCharacters", new TableInfo.Column("profileCharacters", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysProfileCharacterGroup = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesProfileCharacterGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfileCharacterGroup = new TableInfo("profileCharacterGroup", _columnsProfileCharacterGroup, _foreignKeysProfileCharacterGroup, _indicesProfileCharacterGroup);
                final TableInfo _existingProfileCharacterGroup = TableInfo.read(_db, "profileCharacterGroup");
                if (!_infoProfileCharacterGroup.equals(_existingProfileCharacterGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("profileCharacterGroup(com.vellenor.data.local.entity.ProfileCharacterGroup).\n Expected:\n",
                            _infoProfileCharacterGroup, "\n Found:\n", _existingProfileCharacterGroup));
                }
                // latestVersion expects six NOT NULL columns keyed by id. forced, current and
                // displayPopup are declared INTEGER.
                final HashMap<String, TableInfo.Column> _columnsLatestVersion = new HashMap<String, TableInfo.Column>(6);
                _columnsLatestVersion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLatestVersion.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, 1));
                _columnsLatestVersion.put("versionNumber", new TableInfo.Column("versionNumber", "TEXT", true, 0, null, 1));
                _columnsLatestVersion.put("forced", new TableInfo.Column("forced", "INTEGER", true, 0, null, 1));
                _columnsLatestVersion.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, 1));
                _columnsLatestVersion.put("displayPopup", new TableInfo.Column("displayPopup", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysLatestVersion = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesLatestVersion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLatestVersion = new TableInfo("latestVersion", _columnsLatestVersion, _foreignKeysLatestVersion, _indicesLatestVersion);
                final TableInfo _existingLatestVersion = TableInfo.read(_db, "latestVersion");
                if (!_infoLatestVersion.equals(_existingLatestVersion)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("latestVersion(com.vellenor.data.local.entity.LatestVersion).\n Expected:\n",
                            _infoLatestVersion, "\n Found:\n", _existingLatestVersion));
                }
                // pickTitleDetail expects 11 columns keyed by titleId. unreadEpisodeCount has
                // notNull false to match its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsPickTitleDetail = new HashMap<String, TableInfo.Column>(11);
                _columnsPickTitleDetail.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 1, null, 1));
                _columnsPickTitleDetail.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPickTitleDetail.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                _columnsPickTitleDetail.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsPickTitleDetail.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsPickTitleDetail.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsPickTitleDetail.put("creator", new TableInfo.Column("creator", "TEXT", true, 0, null, 1));
                _columnsPickTitleDetail.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
                _columnsPickTitleDetail.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, 1));
                _columnsPickTitleDetail.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, 1));
                _columnsPickTitleDetail.put("unreadEpisodeCount", new TableInfo.Column("unreadEpisodeCount", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysPickTitleDetail = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesPickTitleDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPickTitleDetail = new TableInfo("pickTitleDetail", _columnsPickTitleDetail, _foreignKeysPickTitleDetail, _indicesPickTitleDetail);
                final TableInfo _existingPickTitleDetail = TableInfo.read(_db, "pickTitleDetail");
                if (!_infoPickTitleDetail.equals(_existingPickTitleDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("pickTitleDetail(com.vellenor.data.local.entity.PickTitleDetail).\n Expected:\n",
                            _infoPickTitleDetail, "\n Found:\n", _existingPickTitleDetail));
                }
                // me expects nine NOT NULL columns keyed by username. The message text names
                // User.SignedUser, but that name is only part of the string and is not resolved.
                final HashMap<String, TableInfo.Column> _columnsMe = new HashMap<String, TableInfo.Column>(9);
                _columnsMe.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
                _columnsMe.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", true, 0, null, 1));
                _columnsMe.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                _columnsMe.put("profile", new TableInfo.Column("profile", "TEXT", true, 0, null, 1));
                _columnsMe.put("official", new TableInfo.Column("official", "INTEGER", true, 0, null, 1));
                _columnsMe.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsMe.put("postCount", new TableInfo.Column("postCount", "INTEGER", true, 0, null, 1));
                _columnsMe.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1));
                _columnsMe.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysMe = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesMe = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMe = new TableInfo("me", _columnsMe, _foreignKeysMe, _indicesMe);
                final TableInfo _existingMe = TableInfo.read(_db, "me");
                if (!_infoMe.equals(_existingMe)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("me(com.vellenor.data.local.entity.User.SignedUser).\n Expected:\n",
                            _infoMe, "\n Found:\n", _existingMe));
                }
                // latestNoticeId expects one column, id, at key position 1. Capacity 1 fits that
                // single entry.
                final HashMap<String, TableInfo.Column> _columnsLatestNoticeId = new HashMap<String, TableInfo.Column>(1);
                _columnsLatestNoticeId.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysLatestNoticeId = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesLatestNoticeId = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLatestNoticeId = new TableInfo("latestNoticeId", _columnsLatestNoticeId, _foreignKeysLatestNoticeId, _indicesLatestNoticeId);
                final TableInfo _existingLatestNoticeId = TableInfo.read(_db, "latestNoticeId");
                if (!_infoLatestNoticeId.equals(_existingLatestNoticeId)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("latestNoticeId(com.vellenor.data.local.entity.LatestNoticeId).\n Expected:\n",
                            _infoLatestNoticeId, "\n Found:\n", _existingLatestNoticeId));
                }
                // ralviVelTotalCount expects its single column count to be INTEGER NOT NULL at key
                // position 1. Any other type or a nullable column fails the check.
                final HashMap<String, TableInfo.Column> _columnsRalviVelTotalCount = new HashMap<String, TableInfo.Column>(1);
                _columnsRalviVelTotalCount.put("count", new TableInfo.Column("count", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysRalviVelTotalCount = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRalviVelTotalCount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRalviVelTotalCount = new TableInfo("ralviVelTotalCount", _columnsRalviVelTotalCount, _foreignKeysRalviVelTotalCount, _indicesRalviVelTotalCount);
                final TableInfo _existingRalviVelTotalCount = TableInfo.read(_db, "ralviVelTotalCount");
                if (!_infoRalviVelTotalCount.equals(_existingRalviVelTotalCount)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("ralviVelTotalCount(com.vellenor.data.local.entity.RalviVelTotalCount).\n Expected:\n",
                            _infoRalviVelTotalCount, "\n Found:\n", _existingRalviVelTotalCount));
                }
                // titleList expects 19 columns. id has position 0 and realId position 1, matching
                // PRIMARY KEY(`realId`), so the numeric id is not the key.
                final HashMap<String, TableInfo.Column> _columnsTitleList = new HashMap<String, TableInfo.Column>(19);
                _columnsTitleList.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsTitleList.put("listOrder", new TableInfo.Column("listOrder", "INTEGER", true, 0, null, 1));
                _columnsTitleList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("listThumbnailImageUrl", new TableInfo.Column("listThumbnailImageUrl", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("creator", new TableInfo.Column("creator", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("badges", new TableInfo.Column("badges", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
                _columnsTitleList.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, 1));
                _columnsTitleList.put("episodeCount", new TableInfo.Column("episodeCount", "INTEGER", true, 0, null, 1));
                _columnsTitleList.put("activatedAt", new TableInfo.Column("activatedAt", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("latestEpisode", new TableInfo.Column("latestEpisode", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("localType", new TableInfo.Column("localType", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("modelTrackingLog", new TableInfo.Column("modelTrackingLog", "TEXT", true, 0, null, 1));
                _columnsTitleList.put("realId", new TableInfo.Column("realId", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysTitleList = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesTitleList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTitleList = new TableInfo("titleList", _columnsTitleList, _foreignKeysTitleList, _indicesTitleList);
                final TableInfo _existingTitleList = TableInfo.read(_db, "titleList");
                if (!_infoTitleList.equals(_existingTitleList)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("titleList(com.vellenor.data.local.entity.TitleList).\n Expected:\n",
                            _infoTitleList, "\n Found:\n", _existingTitleList));
                }
                // recommendedTitle expects five NOT NULL columns keyed by id. titles and
                // modelTrackingLog are stored as TEXT.
                final HashMap<String, TableInfo.Column> _columnsRecommendedTitle = new HashMap<String, TableInfo.Column>(5);
                _columnsRecommendedTitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRecommendedTitle.put("mainText", new TableInfo.Column("mainText", "TEXT", true, 0, null, 1));
                _columnsRecommendedTitle.put("subText", new TableInfo.Column("subText", "TEXT", true, 0, null, 1));
                _columnsRecommendedTitle.put("titles", new TableInfo.Column("titles", "TEXT", true, 0, null, 1));
                _columnsRecommendedTitle.put("modelTrackingLog", new TableInfo.Column("modelTrackingLog", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysRecommendedTitle = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesRecommendedTitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommendedTitle = new TableInfo("recommendedTitle", _columnsRecommendedTitle, _foreignKeysRecommendedTitle, _indicesRecommendedTitle);
                final TableInfo _existingRecommendedTitle = TableInfo.read(_db, "recommendedTitle");
                if (!_infoRecommendedTitle.equals(_existingRecommendedTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("recommendedTitle(com.vellenor.data.local.entity.RecommendedTitle).\n Expected:\n",
                            _infoRecommendedTitle, "\n Found:\n", _existingRecommendedTitle));
                }
                // searchHistory expects keyword as TEXT key and createdAt as TEXT.
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, 1));
                _columnsSearchHistory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSearchHistory = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("searchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "searchHistory");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("searchHistory(com.vellenor.data.local.entity.SearchHistory).\n Expected:\n",
                            _infoSearchHistory, "\n Found:\n", _existingSearchHistory));
                }
                // searchTag expects four columns keyed by realId. type, tag and listOrder are
                // ordinary NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsSearchTag = new HashMap<String, TableInfo.Column>(4);
                _columnsSearchTag.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsSearchTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
                _columnsSearchTag.put("listOrder", new TableInfo.Column("listOrder", "INTEGER", true, 0, null, 1));
                _columnsSearchTag.put("realId", new TableInfo.Column("realId", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysSearchTag = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSearchTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchTag = new TableInfo("searchTag", _columnsSearchTag, _foreignKeysSearchTag, _indicesSearchTag);
                final TableInfo _existingSearchTag = TableInfo.read(_db, "searchTag");
                if (!_infoSearchTag.equals(_existingSearchTag)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("searchTag(com.vellenor.data.local.entity.SearchTag).\n Expected:\n",
                            _infoSearchTag, "\n Found:\n", _existingSearchTag));
                }
                // searchKeyword expects keyword as key plus an INTEGER listOrder.
                final HashMap<String, TableInfo.Column> _columnsSearchKeyword = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchKeyword.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, 1));
                _columnsSearchKeyword.put("listOrder", new TableInfo.Column("listOrder", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysSearchKeyword = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSearchKeyword = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchKeyword = new TableInfo("searchKeyword", _columnsSearchKeyword, _foreignKeysSearchKeyword, _indicesSearchKeyword);
                final TableInfo _existingSearchKeyword = TableInfo.read(_db, "searchKeyword");
                if (!_infoSearchKeyword.equals(_existingSearchKeyword)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("searchKeyword(com.vellenor.data.local.entity.SearchKeyword).\n Expected:\n",
                            _infoSearchKeyword, "\n Found:\n", _existingSearchKeyword));
                }
                // latestActivatedTitle expects only latestEpisodeActivatedAt, TEXT NOT NULL at key
                // position 1.
                final HashMap<String, TableInfo.Column> _columnsLatestActivatedTitle = new HashMap<String, TableInfo.Column>(1);
                _columnsLatestActivatedTitle.put("latestEpisodeActivatedAt", new TableInfo.Column("latestEpisodeActivatedAt", "TEXT", true, 1, null, 1));
                final HashSet _foreignKeysLatestActivatedTitle = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesLatestActivatedTitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLatestActivatedTitle = new TableInfo("latestActivatedTitle", _columnsLatestActivatedTitle, _foreignKeysLatestActivatedTitle, _indicesLatestActivatedTitle);
                final TableInfo _existingLatestActivatedTitle = TableInfo.read(_db, "latestActivatedTitle");
                if (!_infoLatestActivatedTitle.equals(_existingLatestActivatedTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("latestActivatedTitle(com.vellenor.data.local.entity.LatestActivatedTitle).\n Expected:\n",
                            _infoLatestActivatedTitle, "\n Found:\n", _existingLatestActivatedTitle));
                }
                // commentTotalElements expects episodeId as key and totalElements as INTEGER NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsCommentTotalElements = new HashMap<String, TableInfo.Column>(2);
                _columnsCommentTotalElements.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 1, null, 1));
                _columnsCommentTotalElements.put("totalElements", new TableInfo.Column("totalElements", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCommentTotalElements = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesCommentTotalElements = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommentTotalElements = new TableInfo("commentTotalElements", _columnsCommentTotalElements, _foreignKeysCommentTotalElements, _indicesCommentTotalElements);
                final TableInfo _existingCommentTotalElements = TableInfo.read(_db, "commentTotalElements");
                if (!_infoCommentTotalElements.equals(_existingCommentTotalElements)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("commentTotalElements(com.vellenor.data.local.entity.CommentTotalElements).\n Expected:\n",
                            _infoCommentTotalElements, "\n Found:\n", _existingCommentTotalElements));
                }
                // commentReplyTotalElements has the same shape as commentTotalElements but is
                // keyed by commentId.
                final HashMap<String, TableInfo.Column> _columnsCommentReplyTotalElements = new HashMap<String, TableInfo.Column>(2);
                _columnsCommentReplyTotalElements.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1, null, 1));
                _columnsCommentReplyTotalElements.put("totalElements", new TableInfo.Column("totalElements", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysCommentReplyTotalElements = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesCommentReplyTotalElements = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCommentReplyTotalElements = new TableInfo("commentReplyTotalElements", _columnsCommentReplyTotalElements, _foreignKeysCommentReplyTotalElements, _indicesCommentReplyTotalElements);
                final TableInfo _existingCommentReplyTotalElements = TableInfo.read(_db, "commentReplyTotalElements");
                if (!_infoCommentReplyTotalElements.equals(_existingCommentReplyTotalElements)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("commentReplyTotalElements(com.vellenor.data.local.entity.CommentReplyTotalElements).\n Expected:\n",
                            _infoCommentReplyTotalElements, "\n Found:\n", _existingCommentReplyTotalElements));
                }
                // userComment expects username as TEXT key and commentCount as INTEGER NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsUserComment = new HashMap<String, TableInfo.Column>(2);
                _columnsUserComment.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
                _columnsUserComment.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysUserComment = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesUserComment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserComment = new TableInfo("userComment", _columnsUserComment, _foreignKeysUserComment, _indicesUserComment);
                final TableInfo _existingUserComment = TableInfo.read(_db, "userComment");
                if (!_infoUserComment.equals(_existingUserComment)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("userComment(com.vellenor.data.local.entity.UserComment).\n Expected:\n",
                            _infoUserComment, "\n Found:\n", _existingUserComment));
                }
                // postTagSearchHistory expects name as TEXT key and createdAt as TEXT NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPostTagSearchHistory = new HashMap<String, TableInfo.Column>(2);
                _columnsPostTagSearchHistory.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsPostTagSearchHistory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysPostTagSearchHistory = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesPostTagSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPostTagSearchHistory = new TableInfo("postTagSearchHistory", _columnsPostTagSearchHistory, _foreignKeysPostTagSearchHistory, _indicesPostTagSearchHistory);
                final TableInfo _existingPostTagSearchHistory = TableInfo.read(_db, "postTagSearchHistory");
                if (!_infoPostTagSearchHistory.equals(_existingPostTagSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("postTagSearchHistory(com.vellenor.data.local.entity.PostTagSearchHistory).\n Expected:\n",
                            _infoPostTagSearchHistory, "\n Found:\n", _existingPostTagSearchHistory));
                }
                // integratedSearchHistory has the same columns as postTagSearchHistory. It still
                // needs its own TableInfo, because the table name is part of the equality check.
                final HashMap<String, TableInfo.Column> _columnsIntegratedSearchHistory = new HashMap<String, TableInfo.Column>(2);
                _columnsIntegratedSearchHistory.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsIntegratedSearchHistory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysIntegratedSearchHistory = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesIntegratedSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIntegratedSearchHistory = new TableInfo("integratedSearchHistory", _columnsIntegratedSearchHistory, _foreignKeysIntegratedSearchHistory, _indicesIntegratedSearchHistory);
                final TableInfo _existingIntegratedSearchHistory = TableInfo.read(_db, "integratedSearchHistory");
                if (!_infoIntegratedSearchHistory.equals(_existingIntegratedSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("integratedSearchHistory(com.vellenor.data.local.entity.IntegratedSearchHistory).\n Expected:\n",
                            _infoIntegratedSearchHistory, "\n Found:\n", _existingIntegratedSearchHistory));
                }
                // zenreRexCommentTotalElements expects postId as INTEGER key and totalElements as
                // INTEGER NOT NULL. This is the last table checked.
                final HashMap<String, TableInfo.Column> _columnsZenreRexCommentTotalElements = new HashMap<String, TableInfo.Column>(2);
                _columnsZenreRexCommentTotalElements.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, 1));
                _columnsZenreRexCommentTotalElements.put("totalElements", new TableInfo.Column("totalElements", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysZenreRexCommentTotalElements = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesZenreRexCommentTotalElements = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoZenreRexCommentTotalElements = new TableInfo("zenreRexCommentTotalElements", _columnsZenreRexCommentTotalElements, _foreignKeysZenreRexCommentTotalElements, _indicesZenreRexCommentTotalElements);
                final TableInfo _existingZenreRexCommentTotalElements = TableInfo.read(_db, "zenreRexCommentTotalElements");
                if (!_infoZenreRexCommentTotalElements.equals(_existingZenreRexCommentTotalElements)) {
                    return new RoomOpenHelper.ValidationResult(false, Strings.concat("zenreRexCommentTotalElements(com.vellenor.data.local.entity.ZenreRexCommentTotalElements).\n Expected:\n",
                            _infoZenreRexCommentTotalElements, "\n Found:\n", _existingZenreRexCommentTotalElements));
                }
                // Reached only when all 32 tables matched, so a null message accompanies success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fead9e445f3660d34e0627ba3d5f780e", "9ac1f5b6dfe361700cbbb9c165fc550f");
        final Context _context = config.context;
        // Fails fast with IllegalArgumentException before any helper exists, since a SQLite helper
        // cannot be built without a Context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The database file name comes from config.name, and RoomOpenHelper serves as the
        // callback, so the create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openHelper, false, false);
        // The factory chosen in the Room configuration builds the actual helper. This class only
        // supplies the configuration.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No automatic migrations are declared, so the returned list is empty. Arrays.asList over a
     * zero-length array gives a fixed-size list that cannot grow.
     */
    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Returns a new empty set each call: no auto-migration spec classes are required.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface class to an empty list, so no DAO needs a type converter class. A
     * fresh map is built on every call.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HomeStore.class, Collections.emptyList());
        _typeConvertersMap.put(EntityListStore.class, Collections.emptyList());
        _typeConvertersMap.put(DataStore.class, Collections.emptyList());
        _typeConvertersMap.put(EpisodeStore.class, Collections.emptyList());
        _typeConvertersMap.put(FullStore.class, Collections.emptyList());
        _typeConvertersMap.put(PickTitleStore.class, Collections.emptyList());
        _typeConvertersMap.put(LikeEpisodeStore.class, Collections.emptyList());
        _typeConvertersMap.put(LikeInterviewStore.class, Collections.emptyList());
        _typeConvertersMap.put(InterviewStore.class, Collections.emptyList());
        _typeConvertersMap.put(IdListStore.class, Collections.emptyList());
        _typeConvertersMap.put(TitleStore.class, Collections.emptyList());
        _typeConvertersMap.put(PagedListStore.class, Collections.emptyList());
        _typeConvertersMap.put(OffsetStore.class, Collections.emptyList());
        _typeConvertersMap.put(SimpleStore.class, Collections.emptyList());
        _typeConvertersMap.put(ProfileCharacterGroupStore.class, Collections.emptyList());
        _typeConvertersMap.put(LatestVersionStore.class, Collections.emptyList());
        _typeConvertersMap.put(ClearStore.class, Collections.emptyList());
        _typeConvertersMap.put(ClearAndFetchStore.class, Collections.emptyList());
        _typeConvertersMap.put(LatestNoticeIdStore.class, Collections.emptyList());
        _typeConvertersMap.put(RalviVelTotalCountStore.class, Collections.emptyList());
        _typeConvertersMap.put(TitleListStore.class, Collections.emptyList());
        _typeConvertersMap.put(KeyedFetchStore.class, Collections.emptyList());
        _typeConvertersMap.put(SearchHistoryStore.class, Collections.emptyList());
        _typeConvertersMap.put(SearchKeywordStore.class, Collections.emptyList());
        _typeConvertersMap.put(SearchTagStore.class, Collections.emptyList());
        _typeConvertersMap.put(LatestActivatedTitleStore.class, Collections.emptyList());
        _typeConvertersMap.put(FetchStore.class, Collections.emptyList());
        _typeConvertersMap.put(StoreBase.class, Collections.emptyList());
        _typeConvertersMap.put(StringKeyStore.class, Collections.emptyList());
        _typeConvertersMap.put(PostTagSearchHistoryStore.class, Collections.emptyList());
        _typeConvertersMap.put(IntegratedSearchHistoryStore.class, Collections.emptyList());
        _typeConvertersMap.put(IdLookupStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Lazily builds one BannerDaoImpl in episodeProgressDaoImpl and returns it as an
     * EntityListStore. episodeProgressDao() caches into commentTotalElementsDaoImpl, not here.
     */
    @Override
    public final EntityListStore bannerDao() {
        if (episodeProgressDaoImpl != null) {
            return episodeProgressDaoImpl;
        } else {
            synchronized (this) {
                if (episodeProgressDaoImpl == null) {
                    episodeProgressDaoImpl = new BannerDaoImpl(this);
                }
                return episodeProgressDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one CommentTotalElementsDaoImpl in searchTagDaoImpl and returns it as a
     * FetchStore. searchTagDao() keeps its own DAO in homeDao.
     */
    @Override
    public final FetchStore commentTotalElementsDao() {
        if (searchTagDaoImpl != null) {
            return searchTagDaoImpl;
        } else {
            synchronized (this) {
                if (searchTagDaoImpl == null) {
                    searchTagDaoImpl = new CommentTotalElementsDaoImpl(this);
                }
                return searchTagDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one EpisodeDaoImpl in searchKeywordDaoImpl and returns it as an EpisodeStore.
     * This method is unrelated to the field named episodeDao.
     */
    @Override
    public final EpisodeStore episodeDao() {
        if (searchKeywordDaoImpl != null) {
            return searchKeywordDaoImpl;
        } else {
            synchronized (this) {
                if (searchKeywordDaoImpl == null) {
                    searchKeywordDaoImpl = new EpisodeDaoImpl(this);
                }
                return searchKeywordDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one EpisodeProgressDaoImpl in commentTotalElementsDaoImpl and returns it as a
     * FullStore.
     */
    @Override
    public final FullStore episodeProgressDao() {
        if (commentTotalElementsDaoImpl != null) {
            return commentTotalElementsDaoImpl;
        } else {
            synchronized (this) {
                if (commentTotalElementsDaoImpl == null) {
                    commentTotalElementsDaoImpl = new EpisodeProgressDaoImpl(this);
                }
                return commentTotalElementsDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one HomeDaoImpl in recommendedTitleDaoImpl and returns it as a HomeStore. The
     * field named homeDao belongs to searchTagDao().
     */
    @Override
    public final HomeStore homeDao() {
        if (recommendedTitleDaoImpl != null) {
            return recommendedTitleDaoImpl;
        } else {
            synchronized (this) {
                if (recommendedTitleDaoImpl == null) {
                    recommendedTitleDaoImpl = new HomeDaoImpl(this);
                }
                return recommendedTitleDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one IntegratedSearchHistoryDaoImpl in postTagSearchHistoryDaoImpl and returns
     * it as an IntegratedSearchHistoryStore.
     */
    @Override
    public final IntegratedSearchHistoryStore integratedSearchHistoryDao() {
        if (postTagSearchHistoryDaoImpl != null) {
            return postTagSearchHistoryDaoImpl;
        } else {
            synchronized (this) {
                if (postTagSearchHistoryDaoImpl == null) {
                    postTagSearchHistoryDaoImpl = new IntegratedSearchHistoryDaoImpl(this);
                }
                return postTagSearchHistoryDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one InterviewDaoImpl in integratedSearchHistoryDaoImpl and returns it as an
     * InterviewStore.
     */
    @Override
    public final InterviewStore interviewDao() {
        if (integratedSearchHistoryDaoImpl != null) {
            return integratedSearchHistoryDaoImpl;
        } else {
            synchronized (this) {
                if (integratedSearchHistoryDaoImpl == null) {
                    integratedSearchHistoryDaoImpl = new InterviewDaoImpl(this);
                }
                return integratedSearchHistoryDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one InterviewRelatedContentDaoImpl in userCommentDaoImpl and returns it as an
     * IdListStore.
     */
    @Override
    public final IdListStore interviewRelatedContentDao() {
        if (userCommentDaoImpl != null) {
            return userCommentDaoImpl;
        } else {
            synchronized (this) {
                if (userCommentDaoImpl == null) {
                    userCommentDaoImpl = new InterviewRelatedContentDaoImpl(this);
                }
                return userCommentDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one LatestActivatedTitleDaoImpl in the field of the same name and returns it
     * as a LatestActivatedTitleStore.
     */
    @Override
    public final LatestActivatedTitleStore latestActivatedTitleDao() {
        if (latestActivatedTitleDaoImpl != null) {
            return latestActivatedTitleDaoImpl;
        } else {
            synchronized (this) {
                if (latestActivatedTitleDaoImpl == null) {
                    latestActivatedTitleDaoImpl = new LatestActivatedTitleDaoImpl(this);
                }
                return latestActivatedTitleDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one LatestNoticeIdDaoImpl in zenreRexCommentTotalElementsDaoImpl and returns
     * it as a LatestNoticeIdStore. zenreRexCommentTotalElementsDao() uses profileDaoImpl instead.
     */
    @Override
    public final LatestNoticeIdStore latestNoticeIdDao() {
        if (zenreRexCommentTotalElementsDaoImpl != null) {
            return zenreRexCommentTotalElementsDaoImpl;
        } else {
            synchronized (this) {
                if (zenreRexCommentTotalElementsDaoImpl == null) {
                    zenreRexCommentTotalElementsDaoImpl = new LatestNoticeIdDaoImpl(this);
                }
                return zenreRexCommentTotalElementsDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one LatestVersionDao in the field readEpisodeDao and returns it as a
     * LatestVersionStore. The ReadEpisodeDaoImpl is cached elsewhere, by readEpisodeDao().
     */
    @Override
    public final LatestVersionStore latestVersionDao() {
        if (readEpisodeDao != null) {
            return readEpisodeDao;
        } else {
            synchronized (this) {
                if (readEpisodeDao == null) {
                    readEpisodeDao = new LatestVersionDao(this);
                }
                return readEpisodeDao;
            }
        }
    }

    /**
     * Lazily builds one LikeEpisodeDaoImpl in likeInterviewDaoImpl and returns it as a
     * LikeEpisodeStore.
     */
    @Override
    public final LikeEpisodeStore likeEpisodeDao() {
        if (likeInterviewDaoImpl != null) {
            return likeInterviewDaoImpl;
        } else {
            synchronized (this) {
                if (likeInterviewDaoImpl == null) {
                    likeInterviewDaoImpl = new LikeEpisodeDaoImpl(this);
                }
                return likeInterviewDaoImpl;
            }
        }
    }

    /**
     * Lazily builds one LikeInterviewDaoImpl in titleListDaoImpl and returns it as a
     * LikeInterviewStore. Like every getter here, it locks on this only while the cache is still
     * null.
     */
    @Override
    public final LikeInterviewStore likeInterviewDao() {
        if (titleListDaoImpl != null) {
            return titleListDaoImpl;
        } else {
            synchronized (this) {
                if (titleListDaoImpl == null) {
                    titleListDaoImpl = new LikeInterviewDaoImpl(this);
                }
                return titleListDaoImpl;
            }
        }
    }
}
