/*
 * Declares the app's Room database as a RoomDatabase subclass whose members are all abstract
 * accessors, one per data access store. Each of the 30 accessors returns a different store type,
 * and the concrete database supplies every body. Accessor names and return types do not always
 * match in wording, so the return type, not the name, decides which operations a caller gets.
 */
package com.vellenor.data.local

import androidx.room.RoomDatabase

import data.local.dao.ClearAndFetchStore
import data.local.dao.ClearStore
import data.local.dao.EntityListStore
import data.local.dao.EpisodeStore
import data.local.dao.FetchStore
import data.local.dao.FullStore
import data.local.dao.HomeStore
import data.local.dao.IdListStore
import data.local.dao.IdLookupStore
import data.local.dao.IntegratedSearchHistoryStore
import data.local.dao.InterviewStore
import data.local.dao.KeyedFetchStore
import data.local.dao.LatestActivatedTitleStore
import data.local.dao.LatestNoticeIdStore
import data.local.dao.LatestVersionStore
import data.local.dao.LikeEpisodeStore
import data.local.dao.LikeInterviewStore
import data.local.dao.OffsetStore
import data.local.dao.PagedListStore
import data.local.dao.PickTitleStore
import data.local.dao.PostTagSearchHistoryStore
import data.local.dao.ProfileCharacterGroupStore
import data.local.dao.RalviVelTotalCountStore
import data.local.dao.SearchHistoryStore
import data.local.dao.SearchKeywordStore
import data.local.dao.SearchTagStore
import data.local.dao.SimpleStore
import data.local.dao.StringKeyStore
import data.local.dao.TitleListStore
import data.local.dao.TitleStore

/**
 * The class is abstract and holds no state of its own; callers reach each table only through the
 * accessor that returns its store.
 */
abstract class VellenorRoomDatabase : RoomDatabase() {

    /**
     * The name and type differ here: userDao hands out a ClearAndFetchStore, so check that type
     * before assuming user-specific operations.
     */
    abstract fun userDao(): ClearAndFetchStore

    abstract fun pickTitleDao(): PickTitleStore

    abstract fun pickTitleDetailDao(): ClearStore

    abstract fun postTagSearchHistoryDao(): PostTagSearchHistoryStore

    abstract fun profileCharacterGroupDao(): ProfileCharacterGroupStore

    abstract fun readEpisodeDao(): OffsetStore

    abstract fun ralviVelTotalCountDao(): RalviVelTotalCountStore

    abstract fun recentReadEpisodeDao(): SimpleStore

    abstract fun recommendedTitleDao(): KeyedFetchStore

    abstract fun searchHistoryDao(): SearchHistoryStore

    abstract fun searchKeywordDao(): SearchKeywordStore

    abstract fun searchTagDao(): SearchTagStore

    abstract fun seasonDao(): PagedListStore

    /**
     * This accessor returns an IdLookupStore, a type that its name does not suggest.
     */
    abstract fun zenreRexCommentTotalElementsDao(): IdLookupStore

    abstract fun titleDao(): TitleStore

    abstract fun titleListDao(): TitleListStore

    abstract fun userCommentDao(): StringKeyStore

    abstract fun bannerDao(): EntityListStore

    abstract fun commentTotalElementsDao(): FetchStore

    abstract fun episodeDao(): EpisodeStore

    abstract fun episodeProgressDao(): FullStore

    abstract fun homeDao(): HomeStore

    abstract fun integratedSearchHistoryDao(): IntegratedSearchHistoryStore

    abstract fun interviewDao(): InterviewStore

    abstract fun interviewRelatedContentDao(): IdListStore

    abstract fun latestActivatedTitleDao(): LatestActivatedTitleStore

    abstract fun latestNoticeIdDao(): LatestNoticeIdStore

    abstract fun latestVersionDao(): LatestVersionStore

    abstract fun likeEpisodeDao(): LikeEpisodeStore

    abstract fun likeInterviewDao(): LikeInterviewStore
}
