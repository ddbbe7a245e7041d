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
 * Room supplies the concrete subclass, so instances come from Room's database builder and never
 * from a constructor. Each abstract accessor returns a DAO bound to this database instance. Share
 * one instance across the app, because every database object keeps its own connections and
 * invalidation tracking. Adding or removing a DAO accessor here does not by itself change the
 * schema. Entity changes still need the database version and migrations kept in step.
 */
abstract class VellenorRoomDatabase : RoomDatabase() {

    abstract fun clearAndFetchStore(): ClearAndFetchStore

    abstract fun pickTitleStore(): PickTitleStore

    abstract fun clearStore(): ClearStore

    abstract fun postTagSearchHistoryStore(): PostTagSearchHistoryStore

    abstract fun profileCharacterGroupStore(): ProfileCharacterGroupStore

    abstract fun offsetStore(): OffsetStore

    abstract fun ralviVelTotalCountStore(): RalviVelTotalCountStore

    abstract fun simpleStore(): SimpleStore

    abstract fun keyedFetchStore(): KeyedFetchStore

    abstract fun searchHistoryStore(): SearchHistoryStore

    abstract fun searchKeywordStore(): SearchKeywordStore

    abstract fun searchTagStore(): SearchTagStore

    abstract fun pagedListStore(): PagedListStore

    abstract fun idLookupStore(): IdLookupStore

    abstract fun titleStore(): TitleStore

    abstract fun titleListStore(): TitleListStore

    abstract fun stringKeyStore(): StringKeyStore

    abstract fun entityListStore(): EntityListStore

    abstract fun fetchStore(): FetchStore

    abstract fun episodeStore(): EpisodeStore

    abstract fun fullStore(): FullStore

    abstract fun homeStore(): HomeStore

    abstract fun integratedSearchHistoryStore(): IntegratedSearchHistoryStore

    abstract fun interviewStore(): InterviewStore

    abstract fun idListStore(): IdListStore

    abstract fun latestActivatedTitleStore(): LatestActivatedTitleStore

    abstract fun latestNoticeIdStore(): LatestNoticeIdStore

    abstract fun latestVersionStore(): LatestVersionStore

    abstract fun likeEpisodeStore(): LikeEpisodeStore

    abstract fun likeInterviewStore(): LikeInterviewStore
}
