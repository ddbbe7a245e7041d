/*
 * Defines recent-read list entries: one fixed lottery theme entry, and episode entries pairing a
 * recent episode with its progress.
 */
package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.EpisodeProgress
import com.vellenor.data.local.entity.RecentReadEpisode

/**
 * RecentReadItems
 */
sealed class RecentReadItem(
  override val id: String,
) : ListItem(id) {

  object LotteryThemeItem : RecentReadItem("lotteryTheme")

  /**
   * The id is the titleId as text, so two episodes of one title share an id.
   */
  data class RecentReadEpisodeItem(
    val recentReadEpisode: RecentReadEpisode,
    val episodeProgress: EpisodeProgress,
  ) : RecentReadItem(recentReadEpisode.titleId.toString())
}
