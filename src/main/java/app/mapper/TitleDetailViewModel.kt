/*
 * Runs the title detail screen as a set of Rx streams. Each Route.Title from screenEvents starts
 * the title, season, progress and tag loads, and typed actions from actionRelay drive toggles,
 * episode clicks, coin checks and navigation. initUseCase writes the results into LiveData states
 * and one-shot event flows through bind and bindToState. seasonsState and headerState are also
 * read back: clicks and toggles are resolved against their last values, so they do nothing useful
 * until those bindings have filled them. An episode click passes through charge type, server time,
 * sign-in, rental and coin checks before it becomes a route, a dialog or a rent request, and the
 * override methods expose log, analytics and toast streams built from the same sources.
 */
package app.mapper

import androidx.lifecycle.MutableLiveData
import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.BrazeEventEntity
import app.analytics.events.LogEntity
import app.common.UserFilters
import app.extensions.filterErrorWithServerErrors as errorMessagesExcept
import app.extensions.filterError as errors
import extensions.mapToValueOf as mapToValue
import app.extensions.filterVellenorErrorByServerError as serverError
import app.extensions.filterVellenorErrorInRange as serverErrorIn
import app.extensions.chainValue as startWithValue
import app.extensions.successes as successData
import app.extensions.zipWithOther as takeLatestFrom
import app.extensions.withLatestValue
import app.extensions.pairWithLiveData as withLatestValue
import app.livedata.EventLiveData as RxEventFlow
import app.mapper.AlwaysFalseFilter as SeasonSelectDialogMapper
import app.mapper.BooleanToActionMapper as ReviewHeaderMapper
import app.mapper.ChargeEpisodeZipper as RentedEpisodeMapper
import app.mapper.ChargeEventMapper as NavigateToZenreRexTagListMapper
import app.mapper.ChargeItemStateMapper as NavigateToUserListMapper
import app.mapper.ChargeStateMapper as NavigateToZenreRexMapper
import app.mapper.ChargeViewEventMapper as ReadEpisodeLogMapper
import app.mapper.ChargeableFilter as EpisodeUnlockLogFilter
import app.mapper.CherryBlossomPredicate as SeasonOptionsFilter
import app.mapper.CoinStateMapper as NavigateToTitleListMapper
import app.mapper.CreatorZenrerexEventMapper as UserClickLogMapper
import app.mapper.DismissActionMapper as ZenreRexNavigationMapper
import app.mapper.EmptyCoinViewEventMapper as LackOfCoinLogMapper
import app.mapper.EpisodeClickHandler as RentEpisodeFunction
import app.mapper.EpisodeToAnalyticsEvent as RentEpisodeAppsFlyerMapper
import app.mapper.EpisodeUnlockConsumer as SeasonUpdateFunction
import app.mapper.ExtractFieldMapper as CreatorClickMapper
import app.mapper.ExtractPayloadMapper as ReviewActionMapper
import app.mapper.InitialCoinMapper as TitleListNavigationMapper
import app.mapper.InitialStateMapper as NavigateToSignInMapper
import app.mapper.NameSubmitConsumer as PostZenreRexFunction
import app.mapper.NonEmptyNameFilter as PostTagClickFilter
import app.mapper.NonEmptyTagFilter as ZenreRexPostTagFilter
import app.mapper.PostTagResponseMapper as TitlePostTagMapper
import app.mapper.PreviewListEventMapper as SeasonHeaderLogMapper
import app.mapper.ReadDescriptionEventMapper as TitleExpandLogMapper
import app.mapper.RentEnabledMapper as SeasonMenuDialogMapper
import app.mapper.RentEpisodeHandler as SeasonReloadRequest
import app.mapper.RentPopupMapper as EpisodeUnlockLogMapper
import app.mapper.RentStateChangeHandler as SeasonDialogOnLoad
import app.mapper.RerentPopupMapper as EpisodeUnlockEventMapper
import app.mapper.ResponseErrorMapper as TitleErrorMapper
import app.mapper.ResultValueMapper as UserClickMapper
import app.mapper.ScreenLoadMapper as TitlePostTagRequest
import app.mapper.ScreenRefreshConsumer as SeasonSelectFunction
import app.mapper.ScreenStateMapper as NavigateToTagSearchMapper
import app.mapper.SearchCreatorEventMapper as CreatorClickLogMapper
import app.mapper.SeasonEpisodeLookup as SeasonHeaderToggleMapper
import app.mapper.SeasonMapper as ZenreRexTagListMapper
import app.mapper.StopRentStringMapper as RentStoppedMapper
import app.mapper.TagClickEventMapper as TagClickLogMapper
import app.mapper.TagSelectionMapper as TagSearchMapper
import app.mapper.TitleClickEventMapper as InfoClickLogMapper
import app.mapper.TitleScreenMapper as TitleViewLogMapper
import app.mapper.TitleToClickEvent as BrazeTitleMapper
import app.mapper.TitleViewEventMapper as AmplitudeTitleMapper
import app.mapper.TitleWithFlagToActionMapper as TitleStateCombiner
import app.mapper.ToAlertDialogMapper as CoinShortageDialogMapper
import app.mapper.ToAlreadyRentMapper as RentDialogMapper
import app.mapper.ToCompletedRentState as NavigateToSearchMapper
import app.mapper.ToDefaultRentState as SearchNavigationMapper
import app.mapper.ToDialogStateMapper as NavigateToEpisodeMapper
import app.mapper.ToEmptyActionMapper as MainNavigationMapper
import app.mapper.ToEpisodeProgressState as EpisodeProgressMapper
import app.mapper.ToHiddenStateMapper as MyPageNavigationMapper
import app.mapper.ToLackOfCoinState as EpisodeUnlockedMapper
import app.mapper.ToNextEpisodeState as ToolbarTitleMapper
import app.mapper.ToOpenStateMapper as NavigateToMainMapper
import app.mapper.ToRentErrorMapper as NavigateToCoinMapper
import app.mapper.ToRentRequestMapper as ReadEpisodeRouteMapper
import app.mapper.ToResultStateMapper as ReadEpisodesMapper
import app.mapper.ToStateWrapper as NavigateToMyPageMapper
import app.mapper.ToToolbarStateMapper as AlertDialogMapper
import app.mapper.UnfinishedFilter as EpisodeUnlockEventFilter
import app.mapper.WrapEventMapper as NavigateToPelveViaMapper
import app.mapper.ZenrerexEventMapper as PostTagClickLogMapper
import app.nav.AppEvent
import app.nav.DialogState
import app.nav.NavCommand
import app.nav.Route
import app.nav.NavigationEvent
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
 * The repositories, resources and user state are injected. The streams below are declared as
 * properties, so they are built when the instance is created, but they only run once something
 * subscribes, mostly through initUseCase and the overrides.
 */
class TitleDetailViewModel(
    val titleRepository: TitleRepository,
    val episodeRepository: EpisodeRepository,
    val postTagRepository: PostTagSearchRepository,
    private val coinRepository: CoinRepository,
    private val resourcesProvider: ResourceProvider,
    private val userRepository: UserRepository
) : TitleViewModelBase() {

    //region CONTENT STATES
    val headerState = MutableLiveData<ContentState.TitleState>()

    /**
     * Holds the expansion flag for each season. It is written by both the season load and the
     * header toggle, and read back by both of them and by the episode click lookup.
     */
    val seasonsState = MutableLiveData<ContentState.Season2>()

    /**
     * Fed from titleFlow through ToolbarTitleMapper.
     */
    val titleHeaderState = MutableLiveData<ContentState.DDayItem>()

    /**
     * Fed by the per-title ReadEpisodesRequest result.
     */
    val infoState = MutableLiveData<ContentState.ReadEpisodes>()

    /**
     * Fed by the per-title EpisodeProgressRequest result.
     */
    val bannerState = MutableLiveData<ContentState.EpisodeProgresses>()

    /**
     * Only successful post tag responses reach this state.
     */
    val titlePostTagState = MutableLiveData<ContentState.TitlePostTag>()

    /**
     * Fed from SetSubscribed actions.
     */
    val reviewHeaderState = MutableLiveData<ContentState.ShowToolbarTitle>()

    /**
     * Only dialog states whose show flag is true reach this flow, and a value equal to the
     * previous one is dropped.
     */
    val seasonActionState = RxEventFlow<ContentState.ShowPickPopup>()
    //endregion

    //region UI EVENTS
    val seasonOptionsEvent = RxEventFlow<Unit>()

    /**
     * The navigation flows below are each fed by one action or result type in initUseCase.
     */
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

    /**
     * Carries the episode id, title id, owned coins, needed coins and the ad flag.
     */
    val lackOfCoinEvent = RxEventFlow<ContentState.ShowLackOfCoinDialog>()

    val episodeUnlockedEvent = RxEventFlow<ContentState.ShowRentEpisodeDialog>()

    val toCoinEvent = RxEventFlow<NavCommand.NavigateToCoin>()

    val toSignInEvent = RxEventFlow<NavCommand.NavigateToSignIn>()

    val coinShortageEvent = RxEventFlow<ContentState.ShowAlertDialogState>()

    /**
     * Emits Unit after a local season update or a season reload.
     */
    val refreshEvent = RxEventFlow<Unit>()

    /**
     * Emits Unit for each rentable episode, after RentEpisodeFunction has run on it.
     */
    val rentEpisodeEvent = RxEventFlow<Unit>()

    val rentDialogEvent = RxEventFlow<ContentState.ShowAlreadyRentDialogState>()

    /**
     * Set from title fetch errors.
     */
    val titleErrorEvent = RxEventFlow<ContentState.Idle>()
    //endregion

    //region FINAL STATES
    val titleFlow = screenEvents.ofType(Route.Title::class.java)
        .flatMap { titleRepository.observeTitle(it.titleId) }
        .share()

    /**
     * Reads headerState's current value and emits the opposite of its expand flag, so each
     * InfoToggled flips the header. For example, expand true gives false. The value goes back into
     * headerState through the combineLatest in initUseCase.
     */
    val expandedTitleFlow = actionRelay.ofType(ScreenAction.InfoToggled::class.java)
        .mapToValue(headerState)
        .map { !it.expand }
        .share()

    /**
     * Fetches and caches the title for each route. startupObservables starts it, and its errors
     * feed titleErrorEvent. share lets both uses run on one upstream subscription while both are
     * subscribed.
     */
    val titleDetailResult = screenEvents.ofType(Route.Title::class.java)
            .flatMap { titleRepository.fetchAndCacheTitle(it.titleId) }
            .hide().share()

    /**
     * Shared because observeRefresh logs it and observeErrors turns it into the creator bottom
     * sheet.
     */
    val infoClick = actionRelay.ofType(ScreenAction.CreatorClicked::class.java).share()

    /**
     * Rebuilds the season list from the last seasonsState value. Only the item whose seasonNumber
     * matches the action changes.
     */
    val seasonHeaderToggled = actionRelay.ofType(ScreenAction.SeasonSelected::class.java)
        .withLatestValue(seasonsState)
        .map { (action, seasonState) ->
            ContentState.Season2(seasonState.seasonUiModels.map { item ->
                if (item.season.seasonNumber == action.seasonNumber) {
                    // Flips the flag of the matched season, so a second tap on the same season
                    // collapses it again.
                    ContentState.Season2.SeasonUiModel(item.season, !item.isExpand)
                } else {
                    // Every other season keeps its flag as it was.
                    item
                }
            })
        }
        .share()

    /**
     * Reloads seasons for each title route. The expansion flags come from the rental rule below
     * and from the previous state.
     */
    val seasons = screenEvents.ofType(Route.Title::class.java).hide()
        .flatMap { episodeRepository.getSeasons(it.titleId) }
        .map { seasonList ->
            // A season starts expanded when one of its preview episodes is rented
            ContentState.Season2(seasonList.map { season ->
                ContentState.Season2.SeasonUiModel(
                    season,
                    season.episodes.any { episode ->
                        episode.chargeType == Season.ChargeType.PREVIEW && episode.rentExpireAt != null
                    }
                )
            })
        }
        .map { updatedSeason ->
            // Keeps a season expanded if it was expanded before the update
            ContentState.Season2(updatedSeason.seasonUiModels.map { item ->
                val previous = seasonsState.value?.seasonUiModels?.firstOrNull {
                    // A previous entry must match on both titleId and seasonNumber. A season with
                    // no match counts as not expanded before.
                    it.season.titleId == item.season.titleId &&
                        it.season.seasonNumber == item.season.seasonNumber
                }
                // Expansion is an OR, so a reload never collapses a season that was open. For
                // example, previous true and new false give true.
                ContentState.Season2.SeasonUiModel(item.season, item.isExpand || (previous?.isExpand ?: false))
            })
        }
        .share()

    /**
     * Looks for the action's episodeId across the episodes of every season in seasonsState. With
     * no match the lookup gives Unit, and ofType then drops it, so unknown ids emit nothing.
     */
    val clickedEpisode = actionRelay.ofType(ScreenAction.CheckEpisodeState::class.java)
        .withLatestValue(seasonsState)
        .map { (action, seasonState) ->
            seasonState.seasonUiModels
                .flatMap { it.season.episodes }
                .firstOrNull { it.id == action.screen.episodeId } ?: Unit
        }
        .ofType(Season.Episode::class.java)
        .share()

    /**
     * FREE episodes open the viewer at once, with no sign-in, rental or coin check.
     */
    val freeEpisodeRoute = clickedEpisode
        .filter { it.chargeType == Season.ChargeType.FREE }
        .map { Route.Episode2.Viewer(it.id) }

    /**
     * This property and the ones below are assigned in init because they are built from the local
     * streams there.
     */
    val nowFreeEpisodeRoute: Observable<Route.Episode2.Viewer>

    val freeEpisodeMessage: Observable<String>

    val lockedEpisodeWithoutSignIn: Observable<Pair<Season.Episode, UiEvent.ServerDateTime>>

    val rentedEpisodeRoute: Observable<Route.Episode2.Viewer>

    val rentableEpisode: Observable<Season.Episode>

    val rentStoppedEpisode: Observable<Season.Episode>

    /**
     * Coins currently owned, taken from each successful coin fetch.
     */
    val ownCoin: Observable<Int>

    val coinErrorMessage: Observable<String>

    /**
     * Properties are initialized in declaration order. This block must stay above lackOfCoin and
     * purchaseResult, which read ownCoin.
     */
    init {
        // Shared because both the not-yet-free and the now-free branches subscribe to it.
        val previewEpisode = clickedEpisode
            .filter { it.chargeType == Season.ChargeType.PREVIEW }
            .share()
        // PAID episodes carry the server time from the moment of the click, so they merge with
        // not-yet-free previews in the same shape.
        val paidEpisode = clickedEpisode
            .filter { it.chargeType == Season.ChargeType.PAID }
            .withLatestValue(serverDateTimeRelay)
            .share()
        // A preview whose freeAt is still in the future is treated like a paid episode.
        val notYetFreeEpisode = previewEpisode.withLatestValue(serverDateTimeRelay)
            .filter { (episode, tick) ->
                val freeAt = episode.freeAt
                // If freeAt is 10:00 and the server time is 09:59, this passes. A preview with no
                // freeAt matches neither branch.
                freeAt != null && tick.dateTime.isBefore(freeAt)
            }
            .share()
        // The complement of the check above when freeAt is set. At exactly 10:00 isBefore is
        // false, so the episode opens as free.
        nowFreeEpisodeRoute = previewEpisode.withLatestValue(serverDateTimeRelay)
            .filter { (episode, tick) ->
                val freeAt = episode.freeAt
                freeAt != null && !tick.dateTime.isBefore(freeAt)
            }
            .map { (episode, _) -> Route.Episode2.Viewer(episode.id) }
        // Each free-now open also produces a toast with the free episode string.
        freeEpisodeMessage = nowFreeEpisodeRoute.map { resourcesProvider.getString(R.string.free_episode) }
        // isSignedIn is called for each click, not once. This filter and the one below are
        // opposites, and they split the locked episodes between rental handling and sign-in.
        val signedInLockedEpisode = Observable.merge(notYetFreeEpisode, paidEpisode)
            .filter { userRepository.isSignedIn() }
            .share()
        // Signed-out users are sent to sign in along with the episode and the server time.
        lockedEpisodeWithoutSignIn = Observable.merge(notYetFreeEpisode, paidEpisode)
            .filter { !userRepository.isSignedIn() }
        // An episode counts as rented while rentExpireAt is at or after the server time.
        rentedEpisodeRoute = signedInLockedEpisode
            .filter { (episode, tick) ->
                val rentExpireAt = episode.rentExpireAt
                // Equality counts as still rented. For example, rentExpireAt 12:00 against server
                // time 12:00 opens the viewer.
                rentExpireAt != null && (rentExpireAt.isEqual(tick.dateTime) || rentExpireAt.isAfter(tick.dateTime))
            }
            .map { (episode, _) -> Route.Episode2.Viewer(episode.id) }
        // Covers episodes never rented (null) and episodes whose rental ended before the server
        // time.
        val notRentedEpisode = signedInLockedEpisode
            .filter { (episode, tick) ->
                val rentExpireAt = episode.rentExpireAt
                // rentExpireAt 11:59 against server time 12:00 lands here.
                rentExpireAt == null || rentExpireAt.isBefore(tick.dateTime)
            }
            .map { (episode, _) -> episode }
            .share()
        // A null or empty stopRentString means the episode can be rented.
        rentableEpisode = notRentedEpisode.filter { it.stopRentString.isNullOrEmpty() }
        // A non-empty stopRentString goes to the same alert flow as the coin shortage.
        rentStoppedEpisode = notRentedEpisode.filter { !it.stopRentString.isNullOrEmpty() }
        // Coins load on the DismissAction, not on the episode click. Purchase and lack of coin
        // therefore wait for that action.
        val coinResult = actionRelay.ofType(ScreenAction.DismissAction::class.java)
            .flatMap { coinRepository.fetchCoins() }
            .share()
        // Reads the count of the first item in the coin list and falls back to 0 when the list is
        // empty. A first count of 12 gives 12.
        ownCoin = coinResult.successData().map { it.firstOrNull()?.count ?: 0 }
        // Any coin fetch error becomes the generic error message.
        coinErrorMessage = coinResult.errors().map { resourcesProvider.getString(R.string.common_error_message) }
    }

    /**
     * Emits only when coins arrive, paired with the last clicked episode. If coins arrive before
     * any click, withLatestFrom drops them. For example, 3 coins against useCoin 5 shows the lack
     * of coin dialog.
     */
    val lackOfCoin = ownCoin.withLatestFrom(clickedEpisode)
        .filter { (ownCoin, episode) -> ownCoin < episode.useCoin }
        .map { (ownCoin, episode) ->
            ContentState.ShowLackOfCoinDialog(episode.id, episode.title.id, ownCoin, episode.useCoin, episode.hasAd)
        }

    /**
     * The complement of lackOfCoin. 5 coins against useCoin 5 passes and fetches charge info for
     * that episode.
     */
    val purchaseResult = ownCoin.withLatestFrom(clickedEpisode)
        .filter { (ownCoin, episode) -> ownCoin >= episode.useCoin }
        .map { (_, episode) -> episode }
        .flatMap { episodeRepository.fetchChargeInfo(it.id) }
        .share()

    /**
     * Failed charge info fetches show the generic toast.
     */
    val purchaseErrorMessage = purchaseResult.errors()
        .map { resourcesProvider.getString(R.string.common_error_message) }

    /**
     * Requests an episode read for each ShowAdClicked. Successes become a viewer route in
     * initUseCase, paired with the latest ShowAdClicked.
     */
    val episodeResult = actionRelay.ofType(ScreenAction.ShowAdClicked::class.java)
        .flatMap { episodeRepository.requestEpisodeRead(it.episodeId) }
        .share()

    /**
     * Ad-read failures show the generic toast.
     */
    val episodeErrorMessage = episodeResult.errors()
        .map { resourcesProvider.getString(R.string.common_error_message) }
        .share()

    /**
     * Requests the charge for each ChargeClicked. Success, the coin range, the reload range and
     * COIN_RENT_ITEM each feed a different path.
     */
    val itemUseResult = actionRelay.ofType(ScreenAction.ChargeClicked::class.java)
        .flatMap { userRepository.requestChargeEpisode(it.episodeId) }
        .share()

    /**
     * A successful item use opens the viewer for the episode id that the map reads.
     */
    val itemUsedEpisodeRoute = itemUseResult.successData()
        .takeLatestFrom(clickedEpisode)
        .map { Route.Episode2.Viewer(it.id) }

    /**
     * The range depends on the declared order of VellenorServerError values. COIN_FREE_ITEM
     * falls both here and in the reload range below, so that error shows the shortage dialog and
     * also reloads seasons.
     */
    val coinShortage = itemUseResult.serverErrorIn(
        VellenorServerError.COIN_SHORTAGE..VellenorServerError.COIN_FREE_ITEM
    )

    /**
     * The three excluded errors get no generic toast. They are handled by coinShortage, by the
     * reload range in initUseCase and by rentDialogEvent.
     */
    val itemErrorMessage = itemUseResult.errorMessagesExcept(
        VellenorServerError.COIN_SHORTAGE,
        VellenorServerError.COIN_FREE_ITEM,
        VellenorServerError.COIN_RENT_ITEM
    ).map { resourcesProvider.getString(R.string.common_error_message) }

    /**
     * Formats the clicked episode's useCoin into the consume_coin string. useCoin 3 inserts 3.
     */
    val consumeCoinMessage = itemUsedEpisodeRoute.takeLatestFrom(clickedEpisode)
        .map { episode ->
            String.format(resourcesProvider.getString(R.string.consume_coin), episode.useCoin)
        }
    //endregion

    override fun observeLoading(): Observable<UiEvent.ShowToast> =
        Observable.mergeArray(
            coinErrorMessage,
            purchaseErrorMessage,
            consumeCoinMessage,
            itemErrorMessage,
            freeEpisodeMessage,
            episodeErrorMessage
        ).map { UiEvent.ShowToast(it) }

    /**
     * A function, so each call builds a new chain. It is called three times, but purchaseResult is
     * shared, so the charge info fetch runs once while the chains are subscribed. Each success is
     * paired with the last clicked episode and the owned coins.
     */
    fun unlockedEpisode() =
        purchaseResult.successData()
            .withLatestFrom(clickedEpisode, ownCoin)
            .map(EpisodeUnlockedMapper)

    /**
     * Merges every analytics log source into one stream. Several sources pair the action with the
     * latest Route.Title so the log can carry the title.
     */
    override fun observeRefresh(): Observable<LogEntity> =
        Observable.mergeArray(
            titleFlow.withLatestFrom(screenRelay, screenEvents)
                .map(TitleViewLogMapper),
            actionRelay.ofType(ScreenAction.GenreSelected::class.java)
                .withLatestFrom(screenEvents.ofType(Route.Title::class.java))
                .map(TagClickLogMapper),
            actionRelay.ofType(ScreenAction.ShowAdClicked::class.java)
                .map(ReadEpisodeLogMapper),
            expandedTitleFlow.map(TitleExpandLogMapper),
            actionRelay.ofType(ScreenAction.SeasonSelected::class.java)
                .withLatestValue(seasonsState)
                .map(SeasonHeaderToggleMapper)
                .map(SeasonHeaderLogMapper),
            actionRelay.ofType(ScreenAction.SearchQueryChanged::class.java)
                .filter(PostTagClickFilter)
                .takeLatestFrom(screenEvents.ofType(Route.Title::class.java))
                .map(PostTagClickLogMapper),
            unlockedEpisode()
                .filter(EpisodeUnlockLogFilter)
                .map(EpisodeUnlockLogMapper),
            unlockedEpisode()
                .filter(EpisodeUnlockEventFilter)
                .map(EpisodeUnlockEventMapper),
            lackOfCoin.map(LackOfCoinLogMapper).share(),
            infoClick.takeLatestFrom(screenEvents.ofType(Route.Title::class.java))
                .map(InfoClickLogMapper),
            resultRelay.ofType(NavigationEvent.NavigateToZenreRexUserList::class.java)
                .map(UserClickMapper)
                .share()
                .takeLatestFrom(screenEvents.ofType(Route.Title::class.java))
                .map(UserClickLogMapper),
            resultRelay.ofType(NavigationEvent.NavigateToPelveViaResult::class.java)
                .map(CreatorClickMapper)
                .share()
                .takeLatestFrom(screenEvents.ofType(Route.Title::class.java))
                .map(CreatorClickLogMapper),
        )

    /**
     * super runs first, so the base setup exists before these bindings are added.
     */
    override fun initUseCase() {
        super.initUseCase()
        // combineLatest emits nothing until both sources have a value. startWithValue(false) lets
        // the header appear collapsed before any toggle.
        bind(
            Observable.combineLatest(
                titleFlow,
                expandedTitleFlow.startWithValue(false),
                TitleStateCombiner
            ),
            headerState
        )
        // The load and the toggles share one target, and the later write wins. Both of them read
        // this state to keep the other's expansion flags.
        bind(Observable.mergeArray(seasons, seasonHeaderToggled), seasonsState)
        // Toolbar title derived from each title emission.
        bindToState(titleFlow.map(ToolbarTitleMapper), titleHeaderState)
        // For each title route, the read episodes are requested and mapped into infoState.
        bind(
            screenEvents.ofType(Route.Title::class.java)
                .flatMap(ReadEpisodesRequest(this))
                .map(ReadEpisodesMapper),
            infoState
        )
        // Episode progress for the banner, requested per title route.
        bind(
            screenEvents.ofType(Route.Title::class.java)
                .flatMap(EpisodeProgressRequest(this))
                .map(EpisodeProgressMapper),
            bannerState
        )
        // Post tag failures are dropped by successData, so the state keeps its last value.
        bind(
            screenEvents.ofType(Route.Title::class.java)
                .flatMap(TitlePostTagRequest(this))
                .successData()
                .map(TitlePostTagMapper),
            titlePostTagState
        )
        // Each SetSubscribed passes through two mappers before it reaches the review header state.
        bind(
            actionRelay.ofType(ScreenAction.SetSubscribed::class.java)
                .map(ReviewActionMapper)
                .map(ReviewHeaderMapper),
            reviewHeaderState
        )
        // The screen asks once: the list's scroll reports (ToggleExpanded at each layout while the
        // list sits at its top) repeat the open's flag, and a false asks nothing. Only the first
        // shown value passes (all are equal), and the stream stays on for the Retry's NoopAction.
        bind(
            Observable.mergeArray(
                screenEvents.ofType(Route.Title::class.java).hide()
                    .map(SeasonDialogOnLoad(this)),
                actionRelay.ofType(ScreenAction.ToggleExpanded::class.java)
                    .map(SeasonMenuDialogMapper(this)),
                actionRelay.ofType(ScreenAction.NoopAction::class.java).doOnNext(SeasonSelectFunction(this))
                    .map(SeasonSelectDialogMapper)
            ).map(AlertDialogMapper).filter { it.show }.distinctUntilChanged(),
            seasonActionState
        )
        // Signals seasonOptionsEvent with Unit only when a successful season options response
        // passes SeasonOptionsFilter.
        bind(
            screenEvents.ofType(Route.Title::class.java)
                .flatMap(SeasonOptionsRequest(this))
                .successData()
                .filter(SeasonOptionsFilter)
                .map { },
            seasonOptionsEvent
        )
        // The navigation bindings below each map one action type through two mappers into its
        // event flow.
        bind(
            actionRelay.ofType(ScreenAction.ObjectAction.ViewLoadedAction::class.java)
                .map(MainNavigationMapper)
                .map(NavigateToMainMapper),
            toMainEvent
        )
        bind(
            actionRelay.ofType(ScreenAction.ObjectAction.RefreshAction::class.java)
                .map(TitleListNavigationMapper)
                .map(NavigateToTitleListMapper),
            toTitleListEvent
        )
        bind(
            actionRelay.ofType(ScreenAction.ObjectAction.BackAction::class.java)
                .map(SearchNavigationMapper)
                .map(NavigateToSearchMapper),
            toSearchEvent
        )
        bind(
            actionRelay.ofType(ScreenAction.ObjectAction.CloseAction::class.java)
                .map(ZenreRexNavigationMapper)
                .map(NavigateToZenreRexMapper),
            toZenreRexEvent
        )
        // Only queries that pass ZenreRexPostTagFilter run PostZenreRexFunction and navigate to
        // the tag list.
        bindToState(
            actionRelay.ofType(ScreenAction.SearchQueryChanged::class.java)
                .filter(ZenreRexPostTagFilter)
                .doOnNext(PostZenreRexFunction(this))
                .map(ZenreRexTagListMapper)
                .map(NavigateToZenreRexTagListMapper),
            toZenreRexTagListEvent
        )
        // User list results from resultRelay become navigation events. observeRefresh builds its
        // own chain to log the same results.
        bind(
            resultRelay.ofType(NavigationEvent.NavigateToZenreRexUserList::class.java)
                .map(UserClickMapper)
                .share()
                .map(NavigateToUserListMapper),
            toZenreRexUserListEvent
        )
        // Creator results follow the same pattern for the PelveVia screen.
        bind(
            resultRelay.ofType(NavigationEvent.NavigateToPelveViaResult::class.java)
                .map(CreatorClickMapper)
                .share()
                .map(NavigateToPelveViaMapper),
            toPelveViaEvent
        )
        bind(
            actionRelay.ofType(ScreenAction.ObjectAction.RetryAction::class.java)
                .map(MyPageNavigationMapper)
                .map(NavigateToMyPageMapper),
            toMyPageEvent
        )
        // GenreSelected both navigates to the tag search and is logged in observeRefresh.
        bind(
            actionRelay.ofType(ScreenAction.GenreSelected::class.java)
                .map(TagSearchMapper)
                .map(NavigateToTagSearchMapper),
            toTagSearchEvent
        )
        // Every way an episode can open merges here: free, free now, rented, item used and ad
        // watched. The ad success is paired with the latest ShowAdClicked so the route can be
        // built.
        bind(
            Observable.mergeArray(
                freeEpisodeRoute,
                nowFreeEpisodeRoute,
                rentedEpisodeRoute,
                itemUsedEpisodeRoute,
                episodeResult.successData()
                    .withLatestFrom(actionRelay.ofType(ScreenAction.ShowAdClicked::class.java))
                    .map(ReadEpisodeRouteMapper)
            ).map(NavigateToEpisodeMapper),
            toEpisodeEvent
        )
        // The lack of coin dialog shares the stream that observeRefresh also logs.
        bind(lackOfCoin, lackOfCoinEvent)
        // Builds its own chain from unlockedEpisode, separate from the two used for logging.
        bind(unlockedEpisode(), episodeUnlockedEvent)
        // ResetAction opens the coin screen.
        bind(
            actionRelay.ofType(ScreenAction.ResetAction::class.java)
                .map(NavigateToCoinMapper),
            toCoinEvent
        )
        // Signed-out clicks on locked episodes go to sign in.
        bindToState(lockedEpisodeWithoutSignIn.map(NavigateToSignInMapper), toSignInEvent)
        // Coin range errors and rent-stopped episodes both reach the alert dialog through
        // CoinShortageDialogMapper.
        bind(
            Observable.mergeArray(
                coinShortage,
                rentStoppedEpisode.map(RentStoppedMapper)
            ).map(CoinShortageDialogMapper),
            coinShortageEvent
        )
        // Seasons are reloaded after a free item, a rent item error or a sign in
        val seasonReload = Observable.mergeArray(
            appEvents.ofType(AppEvent.FreeItemReceived::class.java),
            itemUseResult.serverErrorIn(
                VellenorServerError.COIN_FREE_ITEM..VellenorServerError.COIN_RENT_ITEM
            ),
            userRepository.observeCurrentUser().skip(1).filter(UserFilters.SIGNED_IN).distinctUntilChanged()
        )
        // On a successful item use, the seasons are updated locally against seasonsState. Any
        // reload trigger instead fetches again for the latest title route. The skip(1) above
        // ignores the user value present at subscription, so only later sign-ins reload.
        bind(
            Observable.mergeArray(
                itemUseResult.successData()
                    .withLatestFrom(clickedEpisode)
                    .map(RentedEpisodeMapper)
                    .withLatestValue(seasonsState)
                    .map(SeasonUpdateFunction(this)),
                seasonReload
                    .takeLatestFrom(screenEvents.ofType(Route.Title::class.java))
                    .flatMap(SeasonReloadRequest(this))
            ).map { },
            refreshEvent
        )
        // Each rentable episode runs RentEpisodeFunction and then signals rentEpisodeEvent.
        bind(rentableEpisode.map(RentEpisodeFunction(this)), rentEpisodeEvent)
        // COIN_RENT_ITEM errors are paired with the latest ChargeClicked to build the
        // already-rented dialog.
        bind(
            itemUseResult.serverError(VellenorServerError.COIN_RENT_ITEM)
                .withLatestFrom(actionRelay.ofType(ScreenAction.ChargeClicked::class.java))
                .map(RentDialogMapper),
            rentDialogEvent
        )
        // Title fetch errors become the idle error state.
        bindToState(titleDetailResult.errors().map(TitleErrorMapper), titleErrorEvent)
    }

    /**
     * Starts the title fetch and the season list fetch for each title route.
     */
    override fun startupObservables(): List<Observable<*>> =
        listOf(
            titleDetailResult,
            screenEvents.ofType(Route.Title::class.java)
                .flatMap { episodeRepository.fetchSeasonList(it.titleId) }
                .hide()
        )

    /**
     * AppsFlyer events for title views and for item-used episode opens.
     */
    override fun observeFormEvents(): Observable<AppsFlyerEventEntity> =
        Observable.mergeArray(
            titleFlow.map(AppsFlyerTitleMapper).hide(),
            itemUsedEpisodeRoute.takeLatestFrom(clickedEpisode)
                .map(RentEpisodeAppsFlyerMapper),
        )

    /**
     * One Braze event for each title emission.
     */
    override fun observeToastEvents(): Observable<BrazeEventEntity> =
        titleFlow.map(BrazeTitleMapper).hide()

    /**
     * One Amplitude event for each title emission.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> =
        titleFlow.map(AmplitudeTitleMapper)

    /**
     * Each creator click is paired with the latest title route. The creator menu is built from the
     * action's username and name and the route's titleId.
     */
    override fun observeErrors(): Observable<UiEvent.ShowMoreBottomSheetDialog> =
        infoClick.withLatestFrom(screenEvents.ofType(Route.Title::class.java))
            .map { (action, route) -> DialogState.OwnableDialog.CreatorMenu(action.username, action.name, route.titleId) }
            .map { UiEvent.ShowMoreBottomSheetDialog(it) }
}
