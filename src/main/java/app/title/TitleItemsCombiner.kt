/*
 * Builds the title screen's row list from ten combined state values, which must arrive in the
 * array in the fixed order read below. Rows are appended from top to bottom: info, optional event
 * banners, the ad banner, an optional notice, optional D-day and ad guide rows, then each season's
 * preview block and episodes, and finally a bottom padding. Closed titles get their seasons and
 * non-preview episodes sorted. The first episode row of the whole list ends up highlighted.
 */
package app.title

import com.vellenor.R
import com.vellenor.data.local.entity.Season
import com.vellenor.data.local.entity.Title
import com.vellenor.ui.title.TitleViewModel
import app.core.DimenUtil.dp
import app.mapper.ContentState.EpisodeProgresses
import app.mapper.ContentState.NextEpisodeState
import app.mapper.ContentState.ReadEpisodes
import app.mapper.ContentState.Season2
import app.mapper.ContentState.TitlePostTag
import app.mapper.ContentState.TitleState
import app.mapper.TitleListItem
import app.mapper.TitleListItem.AdBannerItem
import app.mapper.TitleListItem.BannerItems
import app.mapper.TitleListItem.CoinAdGuideItem
import app.mapper.TitleListItem.DDayItem
import app.mapper.TitleListItem.EpisodeItem
import app.mapper.TitleListItem.InfoItem
import app.mapper.TitleListItem.NoticeItem
import app.mapper.TitleListItem.PaddingItem
import app.mapper.TitleListItem.PreviewEpisodesHeaderItem
import app.mapper.TitleListItem.SeasonItem
import app.pick.PickAction.PickTitleCount
import app.banner.mapping.BannerListEvent.EventBanners
import app.nav.UiEvent.RecentReadState
import app.time.ServerTimeState.ServerDateTime
import io.reactivex.rxjava3.functions.Function

// 작품 화면의 여러 상태를 합쳐 목록 아이템을 만든다
internal class TitleItemsCombiner(private val viewModel: TitleViewModel) :
    Function<Array<Any>, List<TitleListItem>> {
    override fun apply(array: Array<Any>): List<TitleListItem> {
        // Indexes 0 to 9 must match the order of the sources combined upstream, and a mismatch
        // throws ClassCastException here.
        val titleState = array[0] as TitleState
        val season2 = array[1] as Season2
        val dDayItem = array[2] as NextEpisodeState
        val readEpisodes = array[3] as ReadEpisodes
        val episodeProgresses = array[4] as EpisodeProgresses
        val pickTitleCount = array[5] as PickTitleCount
        val recentReadState = array[6] as RecentReadState
        val titlePostTag = array[7] as TitlePostTag
        val eventBanners = array[8] as EventBanners
        val serverDateTime = array[9] as ServerDateTime

        val titleListItems = ArrayList<TitleListItem>()
        val title = titleState.title
        val pickTitle = pickTitleCount.pickTitle
        val recentReadEpisode = recentReadState.recentReadEpisode
        val hasRecentReadEpisode = recentReadState.hasRecentReadEpisode
        val showMoreButton = titleState.expand
        val postTag = titlePostTag.postTag
        // 상단 만화 및 구독 정보
        titleListItems.add(
            InfoItem(
                title,
                pickTitle,
                recentReadEpisode,
                hasRecentReadEpisode,
                showMoreButton,
                postTag,
            ),
        )
        // 이벤트 배너
        val banners = eventBanners.banners
        // The padding after the banners is added only together with them, so no gap appears when
        // there are no banners.
        if (banners.isNotEmpty()) {
            titleListItems.add(BannerItems(banners))
            titleListItems.add(PaddingItem(8.dp, R.color.white))
        }
        // 광고 배너
        titleListItems.add(AdBannerItem(title.id.toString()))
        // 연재 공지
        if (!title.notice.isBlank()) {
            titleListItems.add(NoticeItem(title.notice))
        }
        // 다음화 예상 D-day
        dDayItem.item?.let { titleListItems.add(DDayItem(it)) }
        // 회차 리스트
        val seasonList = season2.seasonUiModels
        val episodes: MutableList<Season.Episode> = ArrayList<Season.Episode>()
        for (seasonUiModel in seasonList) {
            episodes.addAll(seasonUiModel.season.episodes)
        }
        // 광고 보고 보기 설명문구
        episodes.firstOrNull { it.hasAd }?.also { titleListItems.add(CoinAdGuideItem) }
        // Season headers appear only with two or more seasons, so a single-season title lists its
        // episodes directly.
        val multiSeason = seasonList.size > 1
        val isClosedTitle = title.status == Title.Status.CLOSE
        // For closed titles, seasons are sorted by SeasonNumberComparator and non-preview episodes
        // by episode number, while ongoing titles keep the order they arrive in.
        val sortedList =
            if (isClosedTitle) seasonList.sortedWith(SeasonNumberComparator()) else seasonList
        for (seasonUiModel in sortedList) {
            val tempList = seasonUiModel.season.episodes
            val previewEpisodes = tempList.filter { it.chargeType == Season.ChargeType.PREVIEW }
            var normalEpisodes = tempList.filter { it.chargeType != Season.ChargeType.PREVIEW }
            if (isClosedTitle) normalEpisodes =
                normalEpisodes.sortedWith(EpisodeNumberComparator())
            if (multiSeason) {
                titleListItems.add(
                    SeasonItem(
                        seasonUiModel.season.seasonNumber,
                        seasonUiModel.season.name,
                    ),
                )
            }
            val previewItems = ArrayList<TitleListItem>()
            if (previewEpisodes.isNotEmpty()) {
                // This is true when at least one preview episode has no rentExpireAt, not only
                // when the first one has none.
                val isFirstRentablePreviewEpisode =
                    previewEpisodes.firstOrNull { it.rentExpireAt == null } != null
                val isExpand = seasonUiModel.isExpand
                previewItems.add(
                    PreviewEpisodesHeaderItem(
                        previewEpisodes,
                        isExpand,
                        seasonUiModel.season.seasonNumber,
                        isFirstRentablePreviewEpisode,
                    ),
                )
                // Collapsed previews show only the header. Expanded previews add their episode
                // rows, highlight the first preview episode and end with a 1dp line.
                if (isExpand) {
                    previewItems.addAll(
                        TitleViewModel.buildEpisodeItems(
                            previewEpisodes,
                            episodeProgresses,
                            readEpisodes,
                            serverDateTime,
                        ),
                    )
                    previewItems.filterIsInstance<EpisodeItem>().firstOrNull()?.highlighted = true
                    previewItems.add(PaddingItem(1.dp, R.color.line_primary))
                }
            }
            // For example, a season with 2 expanded previews adds the header, the 2 preview rows
            // and a line, then the rows built for its normal episodes.
            titleListItems.addAll(previewItems)
            titleListItems.addAll(
                TitleViewModel.buildEpisodeItems(normalEpisodes, episodeProgresses, readEpisodes, serverDateTime),
            )
        }
        // The 72dp bottom padding is always added, even when there are no episodes.
        titleListItems.add(PaddingItem(72.dp, R.color.bg_primary))
        // Highlights the first EpisodeItem in list order, so previews expanded in the first season
        // take it before any normal episode.
        titleListItems.filterIsInstance<EpisodeItem>().firstOrNull()?.highlighted = true
        return titleListItems
    }
}
