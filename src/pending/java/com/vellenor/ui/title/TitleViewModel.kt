package com.vellenor.ui.title

import app.title.viewmodel.ActionViewModel
import action.ActionViewModelImpl
import androidx.fragment.app.u_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import banner.BannerAction
import app.banner.mapping.BannerBaseViewModel
import app.banner.mapping.BannerViewModel
import app.banner.BannerListener
import app.bottomnav.BottomNavigationViewModel
import bottomnavigation.BottomNavigationViewModelImpl
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Season
import creator.CreatorClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import app.nav.ResultListener
import navigation.Toolbar
import app.pick.PickUseCase
import pick.PickUseCaseImpl
import app.reader.ReaderViewModel
import app.share.ShareViewModel
import app.share.ShareViewModelBase
import status.StatusViewModel
import titledetail.TitleDetailAction
import app.mapper.TitleDetailViewModel
import titledetail.TitleDetailViewModelBase
import app.mapper.TitleListItem
import app.mapper.TitleState
import util.combine
import util.merge
import viewmodel.BaseViewModel

/**
 * View model for the title screen. It passes the injected view models to BaseViewModel and
 * re-exposes their streams, so the screen binds to this one object.
 */
class TitleViewModel(
    statusViewModel: StatusViewModel,
    titleDetailViewModel: TitleDetailViewModel,
    actionViewModel: ActionViewModelImpl,
    shareViewModel: ShareViewModel,
    pickUseCase: PickUseCaseImpl,
    bottomNavigationViewModel: BottomNavigationViewModelImpl,
    readerViewModel: ReaderViewModel,
    bannerViewModel: BannerViewModel
) : BaseViewModel(titleDetailViewModel, actionViewModel, pickUseCase, shareViewModel, statusViewModel, bottomNavigationViewModel, readerViewModel, bannerViewModel),
    ResultListener, BannerListener, CreatorClickListener {
    companion object {
        private const val INITIAL_POSITION = 0

        /**
         * JvmStatic lets Java and binding code call this as a plain static method.
         */
        @JvmStatic
        fun buildEpisodeItems(
            episodes: List<Season.Episode>,
            episodeProgressState: TitleState.ProgressItem,
            contentState: TitleState.ContentItem,
            toolbarState: Toolbar.ToolbarItem
        ): ArrayList<TitleListItem.EpisodeItem> {
            // Episodes numbered 0 are dropped before indexing, so the first nonzero episode is the
            // expanded one. Example: numbers [0, 1, 2] give two items, and episode 1 starts
            // expanded.
            return episodes
                .filter { it.episodeNumber != 0L }
                .let { episodeItems ->
                    val items = arrayListOf<TitleListItem.EpisodeItem>()
                    // An episode counts as read when its id is in readEpisodes. Its progress comes
                    // from the first matching progress item, or 0.0 when there is none.
                    // readEpisodes is mapped to ids again for every episode.
                    episodeItems.forEachIndexed { index, episode ->
                        items.add(TitleListItem.EpisodeItem(
                            episode,
                            episode.id in contentState.readEpisodes.map { it.episodeId },
                            episodeProgressState.items.firstOrNull { it.episodeId == episode.id }?.progress() ?: 0.0f,
                            toolbarState
                        ).apply {
                            // only the first listed episode starts expanded
                            expanded = index == INITIAL_POSITION
                        })
                    }
                    // Empty input, or input where every episode is numbered 0, yields an empty
                    // list.
                    items
                }
        }
    }

    data class RecentReadEpisode(
        val hasRecentEpisode: Boolean,
        val firstEpisodeId: Long,
        val firstEpisodeName: String,
    )

    /**
     * The constructor arguments are re-exposed under their narrower base types, so callers see
     * only that API.
     */
    val titleDetailViewModel: TitleDetailViewModelBase = titleDetailViewModel
    val actionViewModel: ActionViewModel = actionViewModel
    val shareViewModel: ShareViewModelBase = shareViewModel
    val pickUseCase: PickUseCase = pickUseCase
    val bottomNavigationViewModel: BottomNavigationViewModel = bottomNavigationViewModel
    val bannerViewModel: BannerBaseViewModel = bannerViewModel

    val titleLoaded = titleDetailViewModel.titleLoaded
    val titleDetailState = titleDetailViewModel.titleDetailState
    val episodeListItems = titleDetailViewModel.episodeListItems
    val episodesState = titleDetailViewModel.episodesState
    val contentItemActions = titleDetailViewModel.contentItemActions
    val loading = MutableStateFlow(false)
    val statusState = statusViewModel.state

    /**
     * Gathers the values of these ten sources into one list. Reordering the sources changes the
     * list positions that consumers read from.
     */
    val titleItems = combine(
        { values: Array<Any?> -> values.toList() },
        titleDetailState,
        titleDetailViewModel.detailState,
        titleDetailViewModel.titleVisibilityItems,
        titleDetailViewModel.readEpisodesState,
        titleDetailViewModel.episodeProgressState,
        pickUseCase.pickState,
        statusState,
        titleDetailViewModel.optionState,
        bannerViewModel.bannerState,
        titleDetailViewModel.seasonState
    )
    /**
     * Status and detail travel as a pair, so the header renders from one value.
     */
    val titleHeaderState = combine(statusState, titleDetailViewModel.detailState) { status, detail ->
        status to detail
    }

    val contentStateActions = titleDetailViewModel.contentStateActions
    val creatorsState = titleDetailViewModel.creatorsState
    val rankingState = titleDetailViewModel.rankingState
    val recommendState = titleDetailViewModel.recommendState
    val readingProgressState = titleDetailViewModel.readingProgressState
    val readingPurchaseState = titleDetailViewModel.readingPurchaseState
    val noticeItemActions = titleDetailViewModel.noticeItemActions
    val interviewItemState = titleDetailViewModel.interviewItemState
    val tagItemEvents = titleDetailViewModel.tagItemEvents
    val webNavigation = bannerViewModel.webNavigation
    val titleNavigation = bannerViewModel.titleNavigation
    val interviewNavigation = bannerViewModel.interviewNavigation
    val uriNavigation = bannerViewModel.uriNavigation
    val recentReadEpisodeItems = bottomNavigationViewModel.recentReadEpisodeItems
    val tagItemState = bottomNavigationViewModel.tagItemState
    val recentEpisodeItemState = bottomNavigationViewModel.recentEpisodeItemState
    val readHideButton = bottomNavigationViewModel.readHideButton
    val actionEvents = actionViewModel.actionEvents
    val pickState = pickUseCase.pickState
    val pickEvents = pickUseCase.pickEvents
    val pickCompleted = pickUseCase.pickCompleted
    val readerEvents = readerViewModel.readerEvents
    /**
     * Episode navigation can come from either the action or the banner view model. Observers get
     * both through this one stream.
     */
    val episodeNavigation = merge(actionViewModel.episodeNavigation, bannerViewModel.episodeNavigation)
    val titleEpisodeNavigation = titleDetailViewModel.episodeNavigation
    /**
     * Navigation from picks, the reader and title detail is merged into one stream.
     */
    val navigationEvents = merge(pickUseCase.navigationEvents, readerViewModel.navigationEvents, titleDetailViewModel.navigationEvents)
    val menuState = titleDetailViewModel.menuState
    val interviewActions = titleDetailViewModel.interviewActions
    val actionState = titleDetailViewModel.actionState
    val contentItemState = titleDetailViewModel.contentItemState
    val contentStateItems = titleDetailViewModel.contentStateItems
    val hasTitleItems = titleItems.map { it.isNotEmpty() }

    override fun recentHideButton(): LiveData<Boolean> = hasTitleItems

    override fun onResult(activity: u_2) {
        shareViewModel.onResult(activity)
    }

    override fun onBannerSelect(banner: Banner) {
        bannerViewModel.dispatch(BannerAction.Select(
            banner = banner,
            linkBanner = "",
        ))
    }

    override fun onBannerClick(banner: Banner) {
        bannerViewModel.dispatch(BannerAction.Click(
            banner = banner,
            linkBanner = "",
        ))
    }

    /**
     * The username becomes userId and the name becomes userName in the action.
     */
    override fun submitProfile(username: String, name: String) {
        titleDetailViewModel.dispatch(TitleDetailAction.SubmitProfile(
            userId = username,
            userName = name
        ))
    }
}
