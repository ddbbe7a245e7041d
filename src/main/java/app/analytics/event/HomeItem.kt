package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Home.HomePayload

/**
 * Each item's id is the string passed to ListItem. Ids built from a list's toString depend on how
 * the elements print.
 */
sealed class HomeItem(id: String) : ListItem(id) {
  data class ShortCut(val shortcut: HomePayload.HomeShortcut) : HomeItem("shortcut-${shortcut.shortcuts}")
  data class EventBanner(val banners: List<Banner>) : HomeItem(banners.toString())
  data class MainTheme(val mainTheme: HomePayload.MainTheme) : HomeItem("mainTheme-${mainTheme.id}")
  data class SubThemeTitle(val subTheme: HomePayload.SubTheme) : HomeItem("subTheme-${subTheme.id}") {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * back at 1.
     */
    var displayCount = 1
  }

  data class SubThemeFocus(val subTheme: HomePayload.SubTheme) : HomeItem("subTheme-${subTheme.id}")
  data class SecondBanner(val banners: List<Banner>) : HomeItem(banners.toString())
  /**
   * Fixed id, the same for every instance whatever its payload.
   */
  data class LotteryTheme(val lottery: HomePayload.Lottery) : HomeItem("lotteryTheme")
  data class Ranking(val rankings: List<HomePayload.HomeRankings.Ranking>) : HomeItem(rankings.toString())
  /**
   * The id ignores autoPlay, so toggling it keeps the same id.
   */
  data class VideoTheme(val videoTheme: HomePayload.VideoTheme, val autoPlay: Boolean) : HomeItem("video-${videoTheme.video.id}")
  data class Recommendation(val recommendation: HomePayload.HomeRecommendation, val nickname: String) : HomeItem(recommendation.toString())
  data class RecentReadEpisode(val items: List<RecentReadItem>) : HomeItem("recentReadEpisode")
  data class Notice(val notice: HomePayload.Notice) : HomeItem("notice-${notice.id}")
  data class Footer(val expanded: Boolean) : HomeItem("footer")
}
