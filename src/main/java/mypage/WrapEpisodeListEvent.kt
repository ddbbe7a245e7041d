/*
 * Wraps the recent read item list, unchanged, in the RecentReadItems state.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object WrapEpisodeListEvent : Function<List<RecentReadItem>, MyPageState.RecentReadItems> {
    override fun apply(myPageEpisodes: List<RecentReadItem>): MyPageState.RecentReadItems =
        MyPageState.RecentReadItems(myPageEpisodes)
}
