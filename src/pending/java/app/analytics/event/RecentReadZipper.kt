package app.analytics.event

import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.RecentReadEpisode

object RecentReadZipper :
  iu.i_2<Pair<List<RecentReadEpisode>, List<EpisodeProgress>>, List<RecentReadItem.RecentReadEpisodeItem>> {
  override fun apply(
    t: Pair<List<RecentReadEpisode>, List<EpisodeProgress>>,
  ): List<RecentReadItem.RecentReadEpisodeItem> {
    val (recentList, progressList) = t
    // Keeps the first 30 entries in their order, and empty input gives empty output. Progress must
    // match both the title id and the episode id, otherwise it defaults to index 1 of 100.
    return recentList
      .take(30)
      .map { recent ->
        val progress = progressList.find { progress ->
          progress.titleId == recent.titleId && progress.episodeId == recent.episodeId
        } ?: EpisodeProgress(
          episodeId = recent.episodeId,
          titleId = recent.titleId,
          currentIndex = 1,
          indexCount = 100,
        )

        RecentReadItem.RecentReadEpisodeItem(
          recentReadEpisode = recent,
          episodeProgress = progress,
        )
      }
  }
}
