/*
 * Turns five home UI states into the ordered list of home rows as an RxJava Function5. The home
 * payloads set the order: each payload is checked for content and mapped to at most one HomeItem.
 * The other four states only feed extra data into particular rows, namely recent read entries,
 * autoplay, nickname and footer expansion. A lottery payload is folded into the recent read row
 * when recent reads exist, and shown alone otherwise. A company info footer closes every non-empty
 * list.
 */
package app.home3

import app.analytics.event.HomeItem
import app.analytics.event.HomeUiState
import app.analytics.event.RecentReadItem
import com.vellenor.data.local.entity.Home.HomePayload
import com.vellenor.data.local.entity.Home.HomePayload.SubTheme.ViewType
import com.vellenor.ui.main.MainViewModel
import io.reactivex.rxjava3.functions.Function5

// Builds the home items from the recent read episodes, homes, company info, video autoplay and nickname states.
class HomeItemsCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(
  val viewModel: MainViewModel
) : Function5<T1, T2, T3, T4, T5, R> {
  /**
   * The arguments must arrive in this order: recent reads, homes, company info, video, nickname;
   * any other state type in a slot fails its cast with a ClassCastException.
   */
  override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R {
    val businessInfo = t3 as HomeUiState.CompanyInfoState
    val recentReadHomeItems = t1 as HomeUiState.RecentReadEpisodesState
    val videoAutoPlay = t4 as HomeUiState.VideoState
    val home = t2 as HomeUiState.HomesState
    val nicknameAndTheme = t5 as HomeUiState.NicknameState
    val result: List<HomeItem> = with(viewModel) {
      when {
        // With no home payloads the result is empty, with no footer either.
        home.homes.isEmpty() -> emptyList()
        else -> buildList<HomeItem> {
          val recentReadHomeItemsList = recentReadHomeItems.items
          val recentReadHomeItemsIsEmpty = recentReadHomeItemsList.isEmpty()

          // Rows follow the order of the payloads; for example, recent reads [a, b] and payloads
          // [RecentReadEpisode, Lottery, MainTheme with 3 titles] give
          // [RecentReadEpisodeItem(lottery, a, b), MainThemeItem, FooterItem], and the Lottery
          // payload adds nothing.
          val payloads = home.homes.map { it.payload }
          for (homeItem in payloads) {
            when (homeItem) {
              is HomePayload.RecentReadEpisode -> {
                // True if any payload, before or after this one, is a Lottery.
                val drawMissionEnabled = payloads.firstOrNull { it is HomePayload.Lottery } != null

                addAll(buildList<HomeItem> {
                  // Without recent reads this payload adds no row, even when a lottery exists.
                  if (recentReadHomeItemsList.isNotEmpty()) {
                    // With a lottery on the home, the recent read list also carries the lottery entry
                    val updatedRecentReadHomeItemsList =
                      if (drawMissionEnabled)
                        listOf(RecentReadItem.LotteryThemeItem) + recentReadHomeItemsList
                      else recentReadHomeItemsList

                    add(HomeItem.RecentReadEpisodeItem(updatedRecentReadHomeItemsList))
                  }
                })
              }
              is HomePayload.Lottery -> {
                addAll(buildList<HomeItem> {
                  // The lottery is shown on its own only without recent read episodes
                  if (recentReadHomeItemsIsEmpty) add(HomeItem.LotteryThemeItem(homeItem))
                })
              }
              is HomePayload.MainTheme -> {
                addAll(buildList<HomeItem> {
                  if (homeItem.titles.isNotEmpty()) add(HomeItem.MainThemeItem(homeItem))
                })
              }
              is HomePayload.HomeRecommendation -> {
                addAll(buildList<HomeItem> {
                  if (homeItem.titles.isNotEmpty())
                    add(HomeItem.RecommendationItem(homeItem, nicknameAndTheme.nickname))
                })
              }
              is HomePayload.SubTheme -> {
                addAll(buildList<HomeItem> {
                  // Sub-themes with a view type other than TITLE or FOCUS, and those with no
                  // titles, add nothing.
                  when (ViewType.of(homeItem.viewType)) {
                    ViewType.TITLE -> {
                      if (homeItem.payload.titles.isNotEmpty())
                        add(HomeItem.SubThemeTitleItem(homeItem))
                    }
                    ViewType.FOCUS -> {
                      if (homeItem.payload.titles.isNotEmpty())
                        add(HomeItem.SubThemeFocusItem(homeItem))
                    }
                    else -> {}
                  }
                })
              }
              is HomePayload.HomeBanners -> {
                addAll(buildList<HomeItem> {
                  if (homeItem.banners.isNotEmpty()) add(HomeItem.EventBannerItem(homeItem.banners))
                })
              }
              is HomePayload.HomeBannerSecond -> {
                addAll(buildList<HomeItem> {
                  if (homeItem.banners.isNotEmpty()) add(HomeItem.SecondBannerItem(homeItem.banners))
                })
              }
              is HomePayload.HomeRankings -> {
                addAll(buildList<HomeItem> {
                  if (homeItem.rankings.isNotEmpty()) add(HomeItem.RankingItem(homeItem.rankings))
                })
              }
              is HomePayload.Notice -> {
                // Notice, video and shortcut payloads are added without any content check.
                addAll(buildList<HomeItem> { add(HomeItem.NoticeItem(homeItem)) })
              }
              is HomePayload.VideoTheme -> {
                addAll(buildList<HomeItem> {
                  add(HomeItem.VideoThemeItem(homeItem, videoAutoPlay.autoplay))
                })
              }
              is HomePayload.HomeShortcut -> {
                addAll(buildList<HomeItem> { add(HomeItem.ShortcutItem(homeItem)) })
              }
              is HomePayload.None -> Unit
            }
          }

          // Company information
          add(HomeItem.FooterItem(businessInfo.expanded))
        }
      }
    }

    // Unchecked because of erasure: R must be a List of HomeItem, or the failure surfaces where
    // the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    return result as R
  }
}
