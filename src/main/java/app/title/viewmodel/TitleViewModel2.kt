/*
 * Turns title-screen clicks into episode navigation, reload events and analytics. Three click
 * kinds are reduced to one debounced, shared stream of episode ids. initUseCase routes each id by
 * Wi-Fi state and the isReloadRequired setting, sending it either to a Reload event or to a
 * navigation command, and opening the screen sets that setting.
 */
package app.title.viewmodel

import app.analytics.events.AmplitudeEventEntity
import app.analytics.events.LogEntity
import app.extensions.debounceOneSecond
import app.extensions.zipWithOther
import app.nav.NavCommand
import app.nav.Route
import app.extensions.withLatestValue as combineLatestPair
import app.state.CommentReplyTextWatcher
import app.repository2.AgreementRepository
import io.reactivex.rxjava3.core.Observable
import network2.NetworkMonitor

class TitleViewModel2(
    val settingRepository: AgreementRepository,
    val networkConnectDetector: NetworkMonitor,
) : ActionViewModel() {

    val reloadEvents = CommentReplyTextWatcher<TitleViewEvent.Reload>()
    val screenEvents5 = CommentReplyTextWatcher<NavCommand.NavigateToEpisode>()

    override fun initUseCase() {
        super.initUseCase()

        // The output is a Route.Episode2 stream, because that is the type ReloadEventMapper takes.
        val onlineFlow = actionStream
            .filter(OnlineFilter(this))
            .zipWithOther(actionStream.map(ToEpisodeRequestMapper))

        // Ids that pass OnlineFilter become Reload events and do not become navigation.
        onlineFlow
            .map(ReloadEventMapper)
            .bindToState(reloadEvents)

        // Ids that pass OfflineFilter become viewer routes, sent below as navigation commands.
        val offlineFlow =
            actionStream
                .filter(OfflineFilter(this))
                .zipWithOther(actionStream.map(ToEpisodeRequestMapper))

        // For ScreenOpened, TitleReloadConsumer stores the reload flag first, so ids checked after
        // that pass OfflineFilter.
        Observable.merge(
            offlineFlow,
            actionRelay
                .ofType(TitleViewAction.ScreenOpened::class.java)
                .doOnNext(TitleReloadConsumer(this))
                .zipWithOther(actionStream.map(ToEpisodeRequestMapper)),
        )
            .map(EpisodeResultMapper)
            .bindToState(screenEvents5)
    }

    /**
     * Pairs each episode click with the latest Route.Title2 from screenEvents for the Amplitude
     * mapper.
     */
    override fun observeBannerEvents(): Observable<AmplitudeEventEntity> {
        return Observable.mergeArray(
            actionRelay
                .ofType(TitleViewAction.EpisodeClicked::class.java)
                .combineLatestPair(screenEvents.ofType(Route.Title2::class.java))
                .map(EpisodeListScreenMapper),
        )
    }

    /**
     * List clicks need only the action, while first-episode clicks also take the current
     * Route.Title2 for its title id.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return Observable.mergeArray(
            actionRelay
                .ofType(TitleViewAction.EpisodeClicked::class.java)
                .map(TitleClickScreenMapper),
            actionRelay
                .ofType(TitleViewAction.FirstEpisodeFromTitleClicked::class.java)
                .combineLatestPair(screenEvents.ofType(Route.Title2::class.java))
                .map(RecentEpisodeScreenMapper),
        )
    }

    /**
     * debounceOneSecond limits rapid taps, and share() lets the filters and zipWithOther calls use
     * one upstream subscription.
     */
    private val actionStream =
        Observable.mergeArray(
            actionRelay
                .ofType(TitleViewAction.EpisodeClicked::class.java)
                .map(TitleIdMapper),
            actionRelay
                .ofType(TitleViewAction.FirstEpisodeFromTitleClicked::class.java)
                .map(FirstEpisodeIdMapper),
            actionRelay
                .ofType(TitleViewAction.LotteryTitleEpisodeClicked::class.java)
                .map(LotteryEpisodeIdMapper),
        ).debounceOneSecond().share()
}
