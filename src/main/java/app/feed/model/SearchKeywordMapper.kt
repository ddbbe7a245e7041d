package app.feed.model

import io.reactivex.rxjava3.functions.Function

object SearchKeywordMapper : Function<String, PostListState.ProfileImageUrlState> {
    /**
     * The keyword is passed through as is, with no trimming or validation.
     */
    override fun apply(keyword: String) = PostListState.ProfileImageUrlState(keyword)
}
