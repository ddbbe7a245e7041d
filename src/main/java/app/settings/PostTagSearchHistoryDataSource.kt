/*
 * Contract for post tag search history: a stream of stored entries and inserting one entry.
 */
package app.settings

import com.vellenor.data.local.entity.PostTagSearchHistory
import io.reactivex.rxjava3.core.Observable

interface PostTagSearchHistoryDataSource {
    fun observePostTagSearchHistories(): Observable<List<PostTagSearchHistory>>

    fun insertPostTagSearchHistory(postTagSearchHistory: PostTagSearchHistory)
}
