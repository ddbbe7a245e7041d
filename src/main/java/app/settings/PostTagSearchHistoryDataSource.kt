package app.settings

import com.vellenor.data.local.entity.PostTagSearchHistory

/**
 * Supports only observe and insert; no delete or clear.
 */
interface PostTagSearchHistoryDataSource {
    fun observePostTagSearchHistories(): gu.j_2<List<PostTagSearchHistory>>

    fun insertPostTagSearchHistory(postTagSearchHistory: PostTagSearchHistory)
}
