/*
 * Gathers the title screen's injected view models, hands them to BaseViewModel and republishes
 * their state and event streams under the names the screen binds to. It also adds a few combined
 * streams of its own. The largest, titleItems, feeds ten sources' latest values into a
 * TitleItemsCombiner to build the list rows. Listener callbacks for results, banners and creator
 * taps become dispatches on the view model that owns each one, and ActionSender lets row bindings
 * dispatch actions directly. A static helper turns a season's episodes into list rows with read
 * state, progress and position flags.
 */
package com.vellenor.ui.title

import app.title.viewmodel.ActionViewModel
import app.title.viewmodel.TitleViewModel2 as ActionViewModelImpl
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.banner.mapping.BannerEvent
import app.banner.mapping.BannerBaseViewModel
import app.banner.mapping.BannerViewModel
import app.banner.BannerListener
import app.bottomnav.BottomNavigationViewModel
import app.bottomnav.BottomNavigationViewModel2 as BottomNavigationViewModelImpl
import com.vellenor.data.local.entity.Banner
import com.vellenor.data.local.entity.Season
import creator.CreatorClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import app.nav.ResultListener
import app.nav.UiEvent
import app.pick.PickUseCase
import app.pick.PickTitleViewModel as PickUseCaseImpl
import app.reader.ReaderViewModel
import app.share.ShareViewModel
import app.share.ShareViewModelBase
import status.StatusViewModel
import app.mapper.ScreenAction
import app.mapper.TitleDetailViewModel
import app.mapper.TitleViewModelBase as TitleDetailViewModelBase
import app.mapper.TitleListItem
import app.mapper.ContentState as TitleState
import util.combine
import util.merge
import viewmodel.BaseViewModel
import app.title.TitleItemsCombiner
import app.title.viewmodel.TitleViewAction
import app.usecase.BaseUseCase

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
         * Builds one row for each episode whose episodeNumber is not zero, in input order, so an
         * empty or all-zero list gives an empty result. Example: episode numbers 0, 1, 2, 3 give
         * three rows; the row for episode 1 at index 0 is marked first and the row for 3 at index
         * 2 is marked last. A single remaining row is both first and last.
         */
        @JvmStatic
        fun buildEpisodeItems(
            episodes: List<Season.Episode>,
            episodeProgressState: TitleState.EpisodeProgresses,
            contentState: TitleState.ReadEpisodes,
            toolbarState: UiEvent.ServerDateTime
        ): ArrayList<TitleListItem.EpisodeItem> {
            // Filtering comes first, so the indices used for the first and last flags count only
            // the kept episodes.
            return episodes
                .filter { it.episodeNumber != 0L }
                .let { episodeItems ->
                    val items = arrayListOf<TitleListItem.EpisodeItem>()
                    // A row counts as read when its id appears among readEpisodes' episodeIds. Its
                    // progress is the first matching entry's progress(), or 0.0f when none
                    // matches.
                    episodeItems.forEachIndexed { index, episode ->
                        items.add(TitleListItem.EpisodeItem(
                            episode,
                            episode.id in contentState.readEpisodes.map { it.episodeId },
                            episodeProgressState.episodeProgresses.firstOrNull { it.episodeId == episode.id }?.progress() ?: 0.0f,
                            toolbarState
                        ).apply {
                            // only the first listed episode starts expanded
                            expanded = index == INITIAL_POSITION
                            isFirst = index == INITIAL_POSITION
                            isLast = index == episodeItems.lastIndex
                        })
                    }
                    items
                }
        }
    }

    // The go-to-first-episode bar reads this state as RecentReadEpisode2.
    typealias RecentReadEpisode2 = RecentReadEpisode

    /**
     * Holds whether a recent episode exists, together with the first episode's id and name.
     */
    data class RecentReadEpisode(
        val hasRecentEpisode: Boolean,
        val firstEpisodeId: Long,
        val firstEpisodeName: String,
    )

    /**
     * Constructor arguments typed as concrete classes are republished under supertypes; each
     * assignment compiles only because the argument's class extends or implements the declared
     * type.
     */
    val titleDetailViewModel: TitleDetailViewModelBase = titleDetailViewModel
    val actionViewModel: ActionViewModel = actionViewModel
    val shareViewModel: ShareViewModelBase = shareViewModel
    val pickUseCase: PickUseCase = pickUseCase
    val bottomNavigationViewModel: BottomNavigationViewModel = bottomNavigationViewModel
    val bannerViewModel: BannerBaseViewModel = bannerViewModel

    /**
     * These properties alias streams of the injected view models one to one, so each emits exactly
     * what its source emits, though the screen's names often differ from the source names.
     */
    val titleLoadEvents = titleDetailViewModel.titleErrorEvent
    val titleDetailState = titleDetailViewModel.headerState
    val episodeListItems = titleDetailViewModel.toEpisodeEvent
    val episodesState = titleDetailViewModel.seasonsState
    val viewerNavEvents = titleDetailViewModel.seasonOptionsEvent
    val loading = MutableStateFlow(false)
    val loadingState = loading
    val statusState = statusViewModel.state

    /**
     * The lambda receives the latest value of each of the ten sources in the order listed.
     * requireNoNulls throws IllegalArgumentException if any slot is null, and TitleItemsCombiner,
     * given this view model, maps the array to the row list.
     */
    val titleItems = combine(
        { values: Array<Any?> -> TitleItemsCombiner(this).apply(values.requireNoNulls()) },
        titleDetailState,
        titleDetailViewModel.seasonsState,
        titleDetailViewModel.titleHeaderState,
        titleDetailViewModel.infoState,
        titleDetailViewModel.bannerState,
        pickUseCase.pickState,
        statusState,
        titleDetailViewModel.titlePostTagState,
        bannerViewModel.eventBanners,
        titleDetailViewModel.navigationRelay
    )
    /**
     * Pairs the latest status with the latest seasons state, status first.
     */
    val titleHeaderState = combine(statusState, titleDetailViewModel.seasonsState) { status, detail ->
        status to detail
    }

    val episodeOpenEvents = titleDetailViewModel.toMainEvent
    val interviewOpenEvents = titleDetailViewModel.toTitleListEvent
    val webOpenEvents = titleDetailViewModel.toSearchEvent
    val episodeRecommend = titleDetailViewModel.lackOfCoinEvent
    val titleOpenEvents = titleDetailViewModel.toZenreRexEvent
    val purchaseEvents = titleDetailViewModel.seasonActionState
    val noticeEvents = titleDetailViewModel.rentDialogEvent
    val homeOpenEvents = titleDetailViewModel.toZenreRexTagListEvent
    val tagEvents = titleDetailViewModel.episodeUnlockedEvent
    val webEvents = bannerViewModel.webViewEvents
    val followEvents = bannerViewModel.titleEvents
    val commentEvents = bannerViewModel.contentListEvents
    val uriEvents = bannerViewModel.webBrowserEvents
    val combinedState = bottomNavigationViewModel.userProfileState
    val rankingData = bottomNavigationViewModel.toolTipVisibility
    val recentEpisodeItemState = bottomNavigationViewModel.zenreRexState
    val selectedNavigationItems = bottomNavigationViewModel.selectedItemEvents
    val seasonEvents = actionViewModel.reloadEvents
    val pickState = pickUseCase.pickState
    val pickEvents = pickUseCase.pickEvents
    val pickCompleted = pickUseCase.pickCompleted
    val ralviVelEvents = readerViewModel.screenStates
    /**
     * Merges screen events from the action view model with banner content events into one stream.
     */
    val seasonList = merge(actionViewModel.screenEvents5, bannerViewModel.contentEvents)
    val episodeList = titleDetailViewModel.toEpisodeEvent
    /**
     * One stream carrying pick navigation, reader route and sign-in events.
     */
    val subscribeEvents = merge(pickUseCase.navigationEvents, readerViewModel.routeEvents, titleDetailViewModel.toSignInEvent)
    val menuState = titleDetailViewModel.reviewHeaderState
    val profileOpenEvents = titleDetailViewModel.toZenreRexUserListEvent
    val ratingEvents = titleDetailViewModel.toPelveViaEvent
    val shareEvents = titleDetailViewModel.toMyPageEvent
    val bannerEvents = titleDetailViewModel.toTagSearchEvent
    /**
     * Derived with lifecycle map, so it is true when the combined row list has at least one row
     * and false for an empty list.
     */
    val hasTitleItems = titleItems.map { it.isNotEmpty() }
    val titleDetails = titleItems
    val readingProgress = pickUseCase.pickState
    val coinEvents = titleDetailViewModel.toCoinEvent
    val commentaryEvents = titleDetailViewModel.coinShortageEvent
    val refreshEvents = titleDetailViewModel.refreshEvent
    val scrollEvents = statusViewModel.scrollEvents

    /**
     * The screen and its handlers send their actions to the injected view models under these
     * names: title detail actions, picks, the title view's own actions and the bottom navigation.
     */
    val titleRepository = titleDetailViewModel

    /**
     * The row bindings send their taps through these: screen actions (header, genres, season
     * headers) to the title detail, episode taps to the title view's actions. The header's age
     * rating and the episode rows read the title's state.
     */
    @JvmField val events = ActionSender<ScreenAction>(titleDetailViewModel)
    @JvmField val actions = ActionSender<TitleViewAction>(actionViewModel)
    /**
     * state and titleStateLiveData are the same headerState object as titleDetailState, exposed as
     * fields for bindings.
     */
    @JvmField val state: LiveData<TitleState.TitleState> = titleDetailViewModel.headerState
    @JvmField val titleStateLiveData: LiveData<TitleState.TitleState> = titleDetailViewModel.headerState

    /**
     * Hands a binding's action to [useCase] (emit and send are the names the bindings call).
     */
    class ActionSender<ACTION : Any>(private val useCase: BaseUseCase<ACTION>) {
        /**
         * emit and send behave the same way: each forwards the action unchanged to the wrapped use
         * case's dispatch.
         */
        fun emit(action: ACTION) = useCase.dispatch(action)
        fun send(action: ACTION) = useCase.dispatch(action)
    }
    /**
     * More names for the same injected instances, not copies. screenActions is the title detail
     * view model, and the others point at the pick use case, the action view model and the bottom
     * navigation view model.
     */
    val screenActions = titleDetailViewModel
    val bannerRepository = pickUseCase
    val userRepository = actionViewModel
    val episodeRepository = bottomNavigationViewModel

    /**
     * Reports hasTitleItems, so it turns true once the row list is non-empty.
     */
    override fun loadingState(): LiveData<Boolean> = hasTitleItems

    /**
     * Forwards the activity to the share view model, the only handler of results here.
     */
    override fun onResult(activity: FragmentActivity) {
        shareViewModel.onResult(activity)
    }

    /**
     * Selecting a banner records a BannerViewed event and clicking one records an
     * EventBannerClicked event, both on the banner view model with an empty parentScreen.
     */
    override fun onBannerSelect(banner: Banner) {
        bannerViewModel.dispatch(BannerEvent.BannerViewed(
            banner = banner,
            parentScreen = "",
        ))
    }

    override fun onBannerClick(banner: Banner) {
        bannerViewModel.dispatch(BannerEvent.EventBannerClicked(
            banner = banner,
            parentScreen = "",
        ))
    }

    /**
     * A creator tap becomes ScreenAction.CreatorClicked on the title detail view model, carrying
     * the username and name unchanged.
     */
    override fun submitProfile(username: String, name: String) {
        titleDetailViewModel.dispatch(ScreenAction.CreatorClicked(
            username = username,
            name = name
        ))
    }
}
