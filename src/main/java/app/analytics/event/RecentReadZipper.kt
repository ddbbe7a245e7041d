/*
 * Pairs recent episodes with their reading progress, keeping at most the first 30 recent entries
 * in their given order and making one list item for each of them.
 */
package app.analytics.event

import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.RecentReadEpisode

object RecentReadZipper :
  io.reactivex.rxjava3.functions.Function<Pair<List<RecentReadEpisode>, List<EpisodeProgress>>, List<RecentReadItem.RecentReadEpisodeItem>> {
  override fun apply(
    t: Pair<List<RecentReadEpisode>, List<EpisodeProgress>>,
  ): List<RecentReadItem.RecentReadEpisodeItem> {
    val (recentList, progressList) = t
    // An empty recent list gives an empty result; a recent list of 45 entries yields 30 items.
    return recentList
      .take(30)
      .map { recent ->
        val progress = progressList.find { progress ->
          progress.titleId == recent.titleId && progress.episodeId == recent.episodeId
        } ?: EpisodeProgress(
          episodeId = recent.episodeId,
          titleId = recent.titleId,
          readingPosition = 1,
          totalImagesCount = 100,
        )

        RecentReadItem.RecentReadEpisodeItem(
          recentReadEpisode = recent,
          episodeProgress = progress,
        )
      }
  }
}
