package app.mapper

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.common.UserFilters
import app.extensions.errorMessagesExcept
import app.extensions.errors
import app.extensions.mapToValue
import app.extensions.serverError
import app.extensions.serverErrorIn
import app.extensions.startWithValue
import app.extensions.successData
import app.extensions.takeLatestFrom
import app.extensions.updates
import app.extensions.withLatestValue
import app.livedata.RxEventFlow
import app.nav.AppEvent
import app.nav.DialogType
import app.nav.NavCommand
import app.nav.Route
import app.nav.SearchItemEvent
import app.nav.UiEvent
import app.repository2.CoinRepository
import app.repository2.EpisodeRepository
import app.repository2.PostTagSearchRepository
import app.repository2.TitleRepository
import app.repository2.UserRepository
import app.resources.ResourceProvider
import app.tracking.AppsFlyerTitleMapper
import com.vellenor.R
import com.vellenor.data.local.entity.Season
import com.vellenor.data.remote.model.response.VellenorServerError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom

/**
 * Turns title detail routes and screen actions into LiveData states and one-shot event flows. It
 * also covers the episode unlock paths for free, preview, paid, rented and coin-purchased
 * episodes.
 */
class TitleDetailViewModel(
    private val titleRepository: TitleRepository,
    private val episodeRepository: EpisodeRepository,
    private val postTagRepository: PostTagSearchRepository,
    private val coinRepository: CoinRepository,
    private val resourcesProvider: ResourceProvider,
    private val userRepository: UserRepository
) : TitleViewModelBase() {

    //region CONTENT STATES
    val headerState = MutableLiveData<ContentState.TitleState>()

    val seasonsState = MutableLiveData<ContentState.Season2>()

    val titleHeaderState = MutableLiveData<ContentState.ShowToolbarTitle>()

    val infoState = MutableLiveData<ContentState.ReadEpisodes>()

    val bannerState = MutableLiveData<ContentState.EpisodeProgresses>()

    val titlePostTagState = MutableLiveData<ContentState.TitlePostTag>()

    val reviewHeaderState = MutableLiveData<ContentState.ReviewHeader>()

    val seasonActionState = MutableLiveData<ContentState.ShowAlertDialogState>()
    //endregion

    //region UI EVENTS
    val seasonOptionsEvent = RxEventFlow<Unit>()

    val toMainEvent = RxEventFlow<NavCommand.NavigateToMain>()

    val toTitleListEvent = RxEventFlow<NavCommand.NavigateToTitleList>()

    val toSearchEvent = RxEventFlow<NavCommand.NavigateToSearch>()

    val toZenreRexEvent = RxEventFlow<NavCommand.NavigateToZenreRex>()

    val toZenreRexTagListEvent = RxEventFlow<NavCommand.NavigateToZenreRexTagList>()

    val toZenreRexUserListEvent = RxEventFlow<NavCommand.NavigateToZenreRexUserList>()

    val toPelveViaEvent = RxEventFlow<NavCommand.NavigateToPelveViaResult>()

    val toMyPageEvent = RxEventFlow<NavCommand.NavigateToMyPage>()

    val toTagSearchEvent = RxEventFlow<NavCommand.NavigateToTagSearchResult>()

    val toEpisodeEvent = RxEventFlow<NavCommand.NavigateToEpisode>()

    val lackOfCoinEvent = RxEventFlow<ContentState.ShowLackOfCoinDialog>()

    val episodeUnlockedEvent = RxEventFlow<ContentState.ShowToastCoin>()

    val toCoinEvent = RxEventFlow<NavCommand.NavigateToCoin>()

    val toSignInEvent = RxEventFlow<NavCommand.NavigateToSignIn>()

    val coinShortageEvent = RxEventFlow<ContentState.ShowCoinShortageDialog>()

    val refreshEvent = RxEventFlow<Unit>()

    val rentEpisodeEvent = RxEventFlow<Unit>()

    val rentDialogEvent = RxEventFlow<ContentState.ShowRentEpisodeDialog>()

    val titleErrorEvent = RxEventFlow<ContentState.TitleLoadError>()
    //endregion

    //region FINAL STATES
    val titleFlow = routes.ofType(Route.TitleDetail::class.java)
        .flatMap { titleRepository.getTitle(it.titleId) }
        .share()

    /**
     * This inverts the expansion currently held in headerState, so each toggle flips the last
     * rendered value.
     */
    val expandedTitleFlow = actions.ofType(ScreenAction.ToggleTitleExpand::class.java)
        .mapToValue(headerState)
        .map { !it.isExpanded }
        .share()

    val titleDetailResult = ru.j0_2(
        routes.ofType(Route.TitleDetail::class.java)
            .flatMap { titleRepository.getTitleDetail(it.titleId) }
    ).share()

    val infoClick = actions.ofType(ScreenAction.InfoClick::class.java).share()

    /**
     * Only the season whose number matches the click flips. Every other item is passed through
     * unchanged.
     */
    val seasonHeaderToggled = actions.ofType(ScreenAction.SeasonHeaderClick::class.java)
        .withLatestValue(seasonsState)
        .map { (action, seasonState) ->
            ContentState.Season2(seasonState.seasons.map { item ->
                if (item.season.seasonNumber == action.seasonNumber) {
                    ContentState.Season2.Item(item.season, !item.isExpanded)
                } else {
                    item
                }
            })
        }
        .share()

    val seasons = ru.j0_2(routes.ofType(Route.TitleDetail::class.java))
        .flatMap { episodeRepository.getSeasons(it.titleId) }
        .map { seasonList ->
            // A season starts expanded when one of its preview episodes is rented
            ContentState.Season2(seasonList.map { season ->
                ContentState.Season2.Item(
                    season,
                    season.episodes.any { episode ->
                        episode.chargeType == Season.ChargeType.PREVIEW && episode.rentExpireAt != null
                    }
                )
            })
        }
        .map { updatedSeason ->
            // Keeps a season expanded if it was expanded before the update
            ContentState.Season2(updatedSeason.seasons.map { item ->
                val previous = seasonsState.value?.seasons?.firstOrNull {
                    // Previous items are matched by both titleId and seasonNumber, so a season
                    // number from another title never carries over.
                    it.season.titleId == item.season.titleId &&
                        it.season.seasonNumber == item.season.seasonNumber
                }
                // An expanded season stays expanded across reloads. A reload can expand a season
                // but never collapses one the user opened. For example, previous expanded and no
                // rented preview gives expanded.
                ContentState.Season2.Item(item.season, item.isExpanded || (previous?.isExpanded ?: false))
            })
        }
        .share()

    /**
     * An id missing from the loaded seasons maps to Unit, because an Rx map cannot return null.
     * The ofType filter then drops it, so the click emits nothing.
     */
    val clickedEpisode = actions.ofType(ScreenAction.EpisodeClick::class.java)
        .withLatestValue(seasonsState)
        .map { (action, seasonState) ->
            seasonState.seasons
                .flatMap { it.season.episodes }
                .firstOrNull { it.id == action.item.episodeId } ?: Unit
        }
        .ofType(Season.Episode::class.java)
        .share()

    /**
     * Free episodes open directly, with no sign-in, rent or coin check.
     */
    val freeEpisodeRoute = clickedEpisode
        .filter { it.chargeType == Season.ChargeType.FREE }
        .map { Route.Viewer.Episode(it.id) }

    val nowFreeEpisodeRoute: Observable<Route.Viewer.Episode>

    val freeEpisodeMessage: Observable<String>

    val lockedEpisodeWithoutSignIn: Observable<Pair<Season.Episode, UiEvent.Tick>>

    val rentedEpisodeRoute: Observable<Route.Viewer.Episode>

    val rentableEpisode: Observable<Season.Episode>

    val rentStoppedEpisode: Observable<Season.Episode>

    val ownCoin: Observable<Int>

    val coinErrorMessage: Observable<String>

    /**
     * These streams are assigned here so they can share the local previewEpisode, paidEpisode and
     * notRentedEpisode chains. Each of those is shared, so clicks are not recomputed per branch.
     */
    init {
        val previewEpisode = clickedEpisode
            .filter { it.chargeType == Season.ChargeType.PREVIEW }
            .share()
        val paidEpisode = clickedEpisode
            .filter { it.chargeType == Season.ChargeType.PAID }
            .withLatestValue(clock)
            .share()
        // A preview episode before its freeAt is treated like a paid one and goes through the
        // sign-in and rent checks.
        val notYetFreeEpisode = previewEpisode.withLatestValue(clock)
            .filter { (episode, tick) ->
                val freeAt = episode.freeAt
                freeAt != null && tick.time.isBefore(freeAt)
            }
            .share()
        nowFreeEpisodeRoute = previewEpisode.withLatestValue(clock)
            .filter { (episode, tick) ->
                val freeAt = episode.freeAt
                // This is the complement of the freeAt check above, so a tick exactly at freeAt
                // counts as free. A preview episode with a null freeAt passes neither filter and
                // the click does nothing.
                freeAt != null && !tick.time.isBefore(freeAt)
            }
            .map { (episode, _) -> Route.Viewer.Episode(episode.id) }
        freeEpisodeMessage = nowFreeEpisodeRoute.map { resourcesProvider.getString(R.string.free_episode) }
        // isSignedIn is read when each click arrives, so both filters see the current sign-in
        // state. This one and the next split the same merged stream.
        val signedInLockedEpisode = Observable.merge(notYetFreeEpisode, paidEpisode)
            .filter { userRepository.isSignedIn() }
            .share()
        lockedEpisodeWithoutSignIn = Observable.merge(notYetFreeEpisode, paidEpisode)
            .filter { !userRepository.isSignedIn() }
        rentedEpisodeRoute = signedInLockedEpisode
            .filter { (episode, tick) ->
                val rentExpireAt = episode.rentExpireAt
                // An expiry equal to the current tick still counts as rented. This check and the
                // notRentedEpisode filter split every signed-in locked click exactly in two.
                rentExpireAt != null && (rentExpireAt.isEqual(tick.time) || rentExpireAt.isAfter(tick.time))
            }
            .map { (episode, _) -> Route.Viewer.Episode(episode.id) }
        val notRentedEpisode = signedInLockedEpisode
            .filter { (episode, tick) ->
                val rentExpireAt = episode.rentExpireAt
                rentExpireAt == null || rentExpireAt.isBefore(tick.time)
            }
            .map { (episode, _) -> episode }
            .share()
        // A null or empty stopRentString means renting is allowed. Any text routes the episode to
        // the coin shortage dialog instead.
        rentableEpisode = notRentedEpisode.filter { it.stopRentString.isNullOrEmpty() }
        rentStoppedEpisode = notRentedEpisode.filter { !it.stopRentString.isNullOrEmpty() }
        // Coins load on the LoadCoin action, not on the episode click. Purchase and lack of coin
        // therefore wait for that action.
        val coinResult = actions.ofType(ScreenAction.LoadCoin::class.java)
            .flatMap { coinRepository.getCoins() }
            .share()
        // Only the first entry's count is used, and an empty list counts as zero coins.
        ownCoin = coinResult.successData().map { it.firstOrNull()?.count ?: 0 }
        coinErrorMessage = coinResult.errors().map { resourcesProvider.getString(R.string.common_error_message) }
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so this must
     * stay below the init block. Above it, ownCoin would still be null when read here.
     */
    val lackOfCoin = ownCoin.withLatestFrom(clickedEpisode)
        .filter { (ownCoin, episode) -> ownCoin < episode.useCoin }
        .map { (ownCoin, episode) ->
            ContentState.ShowLackOfCoinDialog(ownCoin, episode.useCoin, episode.id, episode.title.id, episode.hasAd)
        }

    /**
     * Together with lackOfCoin, this splits each coin load by ownCoin >= useCoin. For example, 3
     * coins owned against useCoin 3 buys, and 2 against 3 shows the dialog. Both fire on a coin
     * emission, not on the click, and use the latest clicked episode.
     */
    val purchaseResult = ownCoin.withLatestFrom(clickedEpisode)
        .filter { (ownCoin, episode) -> ownCoin >= episode.useCoin }
        .map { (_, episode) -> episode }
        .flatMap { episodeRepository.purchaseEpisode(it.id) }
        .share()

    val purchaseErrorMessage = purchaseResult.errors()
        .map { resourcesProvider.getString(R.string.common_error_message) }

    val episodeResult = actions.ofType(ScreenAction.ReadEpisode::class.java)
        .flatMap { episodeRepository.requestEpisode(it.episodeId) }
        .share()

    val episodeErrorMessage = episodeResult.errors()
        .map { resourcesProvider.getString(R.string.common_error_message) }
        .share()

    val itemUseResult = actions.ofType(ScreenAction.RentEpisode::class.java)
        .flatMap { userRepository.useItem(it.request) }
        .share()

    /**
     * The route uses the latest clicked episode, not anything from the item use response.
     */
    val itemUsedEpisodeRoute = itemUseResult.successData()
        .takeLatestFrom(clickedEpisode)
        .map { Route.Viewer.Episode(it.id) }

    /**
     * The range depends on the declared order of VellenorServerError values. COIN_FREE_ITEM
     * falls both here and in the reload range below, so that error shows the shortage dialog and
     * also reloads seasons.
     */
    val coinShortage = itemUseResult.serverErrorIn(
        VellenorServerError.COIN_SHORTAGE..VellenorServerError.COIN_FREE_ITEM
    )

    /**
     * These three codes are excluded because they are shown elsewhere: shortage as a dialog, free
     * item as a dialog plus reload, rent item as the rent dialog plus reload. Every other item
     * error gets the generic toast.
     */
    val itemErrorMessage = itemUseResult.errorMessagesExcept(
        VellenorServerError.COIN_SHORTAGE,
        VellenorServerError.COIN_FREE_ITEM,
        VellenorServerError.COIN_RENT_ITEM
    ).map { resourcesProvider.getString(R.string.common_error_message) }

    /**
     * The toast shows the clicked episode's useCoin, formatted into the consume_coin string.
     */
    val consumeCoinMessage = itemUsedEpisodeRoute.takeLatestFrom(clickedEpisode)
        .map { episode ->
            String.format(resourcesProvider.getString(R.string.consume_coin), episode.useCoin)
        }
    //endregion

    override fun toastMessages(): Observable<UiEvent.ShowToast> =
        Observable.mergeArray(
            coinErrorMessage,
            purchaseErrorMessage,
            consumeCoinMessage,
            itemErrorMessage,
            freeEpisodeMessage,
            episodeErrorMessage
        ).map { UiEvent.ShowToast(it) }

    /**
     * Each call builds a new chain, and it is called three times. purchaseResult is shared, so the
     * purchase request still runs once per purchase.
     */
    fun unlockedEpisode() =
        purchaseResult.successData()
            .withLatestFrom(clickedEpisode, ownCoin)
            .map(EpisodeUnlockedMapper.INSTANCE)

    override fun logEvents(): Observable<LogEntity> =
        Observable.mergeArray(
            titleFlow.withLatestFrom(previousRouteRelay, currentRouteRelay)
                .map(TitleViewLogMapper.INSTANCE),
            actions.ofType(ScreenAction.TagClick::class.java)
                .withLatestFrom(routes.ofType(Route.TitleDetail::class.java))
                .map(TagClickLogMapper.INSTANCE),
            actions.ofType(ScreenAction.ReadEpisode::class.java)
                .map(ReadEpisodeLogMapper.INSTANCE),
            expandedTitleFlow.map(TitleExpandLogMapper.INSTANCE),
            actions.ofType(ScreenAction.SeasonHeaderClick::class.java)
                .withLatestValue(seasonsState)
                .map(SeasonHeaderToggleMapper.INSTANCE)
                .map(SeasonHeaderLogMapper.INSTANCE),
            actions.ofType(ScreenAction.PostTagClick::class.java)
                .filter(PostTagClickFilter.INSTANCE)
                .takeLatestFrom(routes.ofType(Route.TitleDetail::class.java))
                .map(PostTagClickLogMapper.INSTANCE),
            unlockedEpisode()
                .filter(EpisodeUnlockLogFilter.INSTANCE)
                .map(EpisodeUnlockLogMapper.INSTANCE),
            unlockedEpisode()
                .filter(EpisodeUnlockEventFilter.INSTANCE)
                .map(EpisodeUnlockEventMapper.INSTANCE),
            lackOfCoin.map(LackOfCoinLogMapper.INSTANCE).share(),
            infoClick.takeLatestFrom(routes.ofType(Route.TitleDetail::class.java))
                .map(InfoClickLogMapper.INSTANCE),
            searchItemEvents.ofType(SearchItemEvent.UserClick::class.java)
                .map(UserClickMapper.INSTANCE)
                .share()
                .takeLatestFrom(routes.ofType(Route.TitleDetail::class.java))
                .map(UserClickLogMapper.INSTANCE),
            searchItemEvents.ofType(SearchItemEvent.CreatorClick::class.java)
                .map(CreatorClickMapper.INSTANCE)
                .share()
                .takeLatestFrom(routes.ofType(Route.TitleDetail::class.java))
                .map(CreatorClickLogMapper.INSTANCE),
        )

    override fun setUp() {
        super.setUp()
        // The expansion stream starts at false, so the header emits as soon as the title loads and
        // begins collapsed.
        bind(
            Observable.combineLatest(
                titleFlow,
                expandedTitleFlow.startWithValue(false),
                TitleStateCombiner.INSTANCE
            ),
            headerState
        )
        // Loads and header toggles both write seasonsState. Toggles and episode clicks read it
        // back, so they act on whatever was last bound.
        bind(Observable.mergeArray(seasons, seasonHeaderToggled), seasonsState)
        bind(titleFlow.map(ToolbarTitleMapper.INSTANCE), titleHeaderState)
        bind(
            routes.ofType(Route.TitleDetail::class.java)
                .flatMap(ReadEpisodesRequest(this))
                .map(ReadEpisodesMapper.INSTANCE),
            infoState
        )
        bind(
            routes.ofType(Route.TitleDetail::class.java)
                .flatMap(EpisodeProgressRequest(this))
                .map(EpisodeProgressMapper.INSTANCE),
            bannerState
        )
        bind(
            routes.ofType(Route.TitleDetail::class.java)
                .flatMap(TitlePostTagRequest(this))
                .successData()
                .map(TitlePostTagMapper.INSTANCE),
            titlePostTagState
        )
        bind(
            actions.ofType(ScreenAction.ReviewAction::class.java)
                .map(ReviewActionMapper.INSTANCE)
                .map(ReviewHeaderMapper.INSTANCE),
            reviewHeaderState
        )
        bind(
            Observable.mergeArray(
                ru.j0_2(routes.ofType(Route.TitleDetail::class.java))
                    .map(SeasonDialogOnLoad(this)),
                actions.ofType(ScreenAction.SeasonMenuClick::class.java)
                    .map(SeasonMenuDialogMapper(this)),
                ru.i_2(actions.ofType(ScreenAction.SeasonSelect::class.java), SeasonSelectFunction(this))
                    .map(SeasonSelectDialogMapper.INSTANCE)
            ).map(AlertDialogMapper.INSTANCE),
            seasonActionState
        )
        bind(
            routes.ofType(Route.TitleDetail::class.java)
                .flatMap(SeasonOptionsRequest(this))
                .successData()
                .filter(SeasonOptionsFilter.INSTANCE)
                .map { },
            seasonOptionsEvent
        )
        bind(
            actions.ofType(ScreenAction.Navigate.Main::class.java)
                .map(MainNavigationMapper.INSTANCE)
                .map(NavigateToMainMapper.INSTANCE),
            toMainEvent
        )
        bind(
            actions.ofType(ScreenAction.Navigate.TitleList::class.java)
                .map(TitleListNavigationMapper.INSTANCE)
                .map(NavigateToTitleListMapper.INSTANCE),
            toTitleListEvent
        )
        bind(
            actions.ofType(ScreenAction.Navigate.Search::class.java)
                .map(SearchNavigationMapper.INSTANCE)
                .map(NavigateToSearchMapper.INSTANCE),
            toSearchEvent
        )
        bind(
            actions.ofType(ScreenAction.Navigate.ZenreRex::class.java)
                .map(ZenreRexNavigationMapper.INSTANCE)
                .map(NavigateToZenreRexMapper.INSTANCE),
            toZenreRexEvent
        )
        bind(
            ru.i_2(
                actions.ofType(ScreenAction.PostTagClick::class.java)
                    .filter(ZenreRexPostTagFilter.INSTANCE),
                PostZenreRexFunction(this)
            )
                .map(ZenreRexTagListMapper.INSTANCE)
                .map(NavigateToZenreRexTagListMapper.INSTANCE),
            toZenreRexTagListEvent
        )
        bind(
            searchItemEvents.ofType(SearchItemEvent.UserClick::class.java)
                .map(UserClickMapper.INSTANCE)
                .share()
                .map(NavigateToUserListMapper.INSTANCE),
            toZenreRexUserListEvent
        )
        bind(
            searchItemEvents.ofType(SearchItemEvent.CreatorClick::class.java)
                .map(CreatorClickMapper.INSTANCE)
                .share()
                .map(NavigateToPelveViaMapper.INSTANCE),
            toPelveViaEvent
        )
        bind(
            actions.ofType(ScreenAction.Navigate.MyPage::class.java)
                .map(MyPageNavigationMapper.INSTANCE)
                .map(NavigateToMyPageMapper.INSTANCE),
            toMyPageEvent
        )
        bind(
            actions.ofType(ScreenAction.TagClick::class.java)
                .map(TagSearchMapper.INSTANCE)
                .map(NavigateToTagSearchMapper.INSTANCE),
            toTagSearchEvent
        )
        // Every way of opening the viewer funnels into one navigation event: free, now free,
        // already rented, just rented, or read via requestEpisode.
        bind(
            Observable.mergeArray(
                freeEpisodeRoute,
                nowFreeEpisodeRoute,
                rentedEpisodeRoute,
                itemUsedEpisodeRoute,
                episodeResult.successData()
                    .withLatestFrom(actions.ofType(ScreenAction.ReadEpisode::class.java))
                    .map(ReadEpisodeRouteMapper.INSTANCE)
            ).map(NavigateToEpisodeMapper.INSTANCE),
            toEpisodeEvent
        )
        bind(lackOfCoin, lackOfCoinEvent)
        bind(unlockedEpisode(), episodeUnlockedEvent)
        bind(
            actions.ofType(ScreenAction.CoinShopClick::class.java)
                .map(NavigateToCoinMapper.INSTANCE),
            toCoinEvent
        )
        bind(lockedEpisodeWithoutSignIn.map(NavigateToSignInMapper.INSTANCE), toSignInEvent)
        bind(
            Observable.mergeArray(
                coinShortage,
                rentStoppedEpisode.map(RentStoppedMapper.INSTANCE)
            ).map(CoinShortageDialogMapper.INSTANCE),
            coinShortageEvent
        )
        // Seasons are reloaded after a free item, a rent item error or a sign in
        val seasonReload = Observable.mergeArray(
            appEvents.ofType(AppEvent.FreeItemReceived::class.java),
            itemUseResult.serverErrorIn(
                VellenorServerError.COIN_FREE_ITEM..VellenorServerError.COIN_RENT_ITEM
            ),
            ru.h_2(userRepository.signInState().updates().filter(UserFilters.SIGNED_IN))
        )
        // A successful item use updates the loaded seasons in place with the rented episode. The
        // reload triggers refetch seasons for the current title. Either way a refresh is
        // signalled.
        bind(
            Observable.mergeArray(
                itemUseResult.successData()
                    .withLatestFrom(clickedEpisode)
                    .map(RentedEpisodeMapper.INSTANCE)
                    .withLatestValue(seasonsState)
                    .map(SeasonUpdateFunction(this)),
                seasonReload
                    .takeLatestFrom(routes.ofType(Route.TitleDetail::class.java))
                    .flatMap(SeasonReloadRequest(this))
            ).map { },
            refreshEvent
        )
        bind(rentableEpisode.map(RentEpisodeFunction(this)), rentEpisodeEvent)
        // The rent dialog is built from the latest RentEpisode request, which is the one that
        // failed.
        bind(
            itemUseResult.serverError(VellenorServerError.COIN_RENT_ITEM)
                .withLatestFrom(actions.ofType(ScreenAction.RentEpisode::class.java))
                .map(RentDialogMapper.INSTANCE),
            rentDialogEvent
        )
        bind(titleDetailResult.errors().map(TitleErrorMapper.INSTANCE), titleErrorEvent)
    }

    /**
     * Both the title detail load and the episode load drive the loading indicator.
     */
    override fun loadingObservables(): List<Observable<*>> =
        listOf(
            titleDetailResult,
            ru.j0_2(
                routes.ofType(Route.TitleDetail::class.java)
                    .flatMap { episodeRepository.loadEpisodes(it.titleId) }
            )
        )

    override fun appsFlyerEvents(): Observable<AppsFlyerEventEntity> =
        Observable.mergeArray(
            ru.j0_2(titleFlow.map(AppsFlyerTitleMapper.INSTANCE)),
            itemUsedEpisodeRoute.takeLatestFrom(clickedEpisode)
                .map(RentEpisodeAppsFlyerMapper.INSTANCE),
        )

    override fun brazeEvents(): Observable<BrazeEventEntity> =
        ru.j0_2(titleFlow.map(BrazeTitleMapper.INSTANCE))

    override fun amplitudeEvents(): Observable<AmplitudeEventEntity> =
        titleFlow.map(AmplitudeTitleMapper.INSTANCE)

    /**
     * The dialog takes its label and value from the click and the titleId from the latest title
     * route.
     */
    override fun dialogEvents(): Observable<UiEvent.ShowDialog> =
        infoClick.withLatestFrom(routes.ofType(Route.TitleDetail::class.java))
            .map { (action, route) -> DialogType.Title.Detail(action.label, action.value, route.titleId) }
            .map { UiEvent.ShowDialog(it) }
}
