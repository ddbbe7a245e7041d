/*
 * Wraps each recent read episode in an EpisodeItem, keeping their order. An empty history becomes
 * a single EmptyItem, so the section list is never empty.
 */
package mypage

import com.vellenor.data.local.entity.RecentReadEpisode
import io.reactivex.rxjava3.functions.Function

object RecentItemsMapper : Function<List<RecentReadEpisode>, List<RecentReadItem>> {
    override fun apply(myPageRecentReadEpisodes: List<RecentReadEpisode>): List<RecentReadItem> {
        // Three episodes give three EpisodeItems, while zero episodes give one EmptyItem.
        return if (myPageRecentReadEpisodes.isEmpty()) {
            listOf(RecentReadItem.EmptyItem())
        } else {
            buildList {
                myPageRecentReadEpisodes.forEach { myPageEpisode ->
                    val episodeItem = RecentReadItem.EpisodeItem(
                        recentReadEpisode = myPageEpisode,
                    )
                    add(episodeItem)
                }
            }
        }
    }
}
