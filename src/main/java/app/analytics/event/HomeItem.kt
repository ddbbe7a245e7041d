/*
 * Models each kind of row on the home list as a HomeItem subtype. Each passes ListItem a string id
 * built from a prefix plus a payload id, from a list's toString, or from a fixed word. Rows with a
 * fixed id, such as the lottery, recent-read and footer rows, keep the same id whatever their
 * content.
 */
package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Home.HomePayload

sealed class HomeItem(id: String) : ListItem(id) {
  data class ShortcutItem(val shortcut: HomePayload.HomeShortcut) : HomeItem("shortcut-${shortcut.shortcuts}")
  data class EventBannerItem(val banners: List<Banner>) : HomeItem(banners.toString())
  data class MainThemeItem(val mainTheme: HomePayload.MainTheme) : HomeItem("mainTheme-${mainTheme.id}")
  /**
   * displayCount sits in the class body, so equals, hashCode and copy leave it out. This row uses
   * the same subTheme- id form as SubThemeFocusItem.
   */
  data class SubThemeTitleItem(val subTheme: HomePayload.SubTheme) : HomeItem("subTheme-${subTheme.id}") {
    var displayCount = 1
  }

  data class SubThemeFocusItem(val subTheme: HomePayload.SubTheme) : HomeItem("subTheme-${subTheme.id}")
  data class SecondBannerItem(val banners: List<Banner>) : HomeItem(banners.toString())
  data class LotteryThemeItem(val lottery: HomePayload.Lottery) : HomeItem("lotteryTheme")
  data class RankingItem(val rankings: List<HomePayload.HomeRankings.Ranking>) : HomeItem(rankings.toString())
  data class VideoThemeItem(val videoTheme: HomePayload.VideoTheme, val autoPlay: Boolean) : HomeItem("video-${videoTheme.video.id}")
  data class RecommendationItem(val recommendation: HomePayload.HomeRecommendation, val nickname: String) : HomeItem(recommendation.toString())
  data class RecentReadEpisodeItem(val items: List<RecentReadItem>) : HomeItem("recentReadEpisode")
  data class NoticeItem(val notice: HomePayload.Notice) : HomeItem("notice-${notice.id}")
  data class FooterItem(val expanded: Boolean) : HomeItem("footer")
}
