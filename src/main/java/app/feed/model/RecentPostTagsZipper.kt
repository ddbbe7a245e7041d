package app.feed.model

import com.vellenor.data.local.entity.PostTagSearchHistory

/**
 * Combines a subject string and its list of tag search history entries into one
 * RecentPostTagsState, keeping the argument order.
 */
object RecentPostTagsZipper : io.reactivex.rxjava3.functions.BiFunction<String, List<PostTagSearchHistory>, PostListState.RecentPostTagsState> {

    override fun apply(subject: String, list: List<PostTagSearchHistory>): PostListState.RecentPostTagsState {
        return PostListState.RecentPostTagsState(subject, list)
    }
}
