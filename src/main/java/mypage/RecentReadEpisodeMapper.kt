/*
 * Turns an ItemSelected event into a delete request that carries the row position and the selected
 * item's recent-read episode.
 */
package mypage

import io.reactivex.rxjava3.functions.Function

object RecentReadEpisodeMapper : Function<MyPageEvent.ItemSelected, MyPageState.RecentReadDeleteRequested> {
    override fun apply(it: MyPageEvent.ItemSelected): MyPageState.RecentReadDeleteRequested {
        return MyPageState.RecentReadDeleteRequested(it.position, it.item.recentReadEpisode)
    }
}
