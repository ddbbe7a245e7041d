/*
 * Wraps the given keyword, unchanged, in a new ProfileImageUrlState on each apply call.
 */
package app.feed.model

import iu.i_2

object SearchKeywordMapper : i_2<String, PostListState.ProfileImageUrlState> {
    override fun apply(keyword: String) = PostListState.ProfileImageUrlState(keyword)
}
