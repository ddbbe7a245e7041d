/*
 * Turns reader actions and navigation results into navigation commands and click logs.
 * RalviVelClicked actions and Reset results are merged. While a user is cached, they are paired
 * with the current screen's route and mapped to a RalviVel letter route published to screenStates.
 * When no user is cached, they instead yield a sign-in command in routeEvents. observeRefresh
 * builds analytics logs from the same inputs without checking login state.
 */
package app.reader

import app.analytics.events.LogEntity
import app.extensions.zipWithOther
import app.nav.NavCommand
import app.nav.NavigationEvent
import app.nav.Route
import app.repository2.EpisodeRepository
import app.repository2.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import javax.inject.Inject
import app.state.CommentReplyTextWatcher

/**
 * The repositories are public because LoggedInFilter, LoggedOutFilter and EpisodeLogMapper read
 * them through this instance.
 */
class ReaderViewModel @Inject constructor(
    val userRepository: UserRepository,
    val episodeRepository: EpisodeRepository
) : ReaderBaseViewModel() {

    /**
     * Receives the NavigateToRalviVel commands bound in initUseCase.
     */
    val screenStates = CommentReplyTextWatcher<NavCommand.NavigateToRalviVel>()
    /**
     * Receives NavigateToSignIn commands, bound only on the logged-out path.
     */
    val routeEvents = CommentReplyTextWatcher<NavCommand.NavigateToSignIn>()

    /**
     * Each call builds a fresh merged stream of RalviVelClicked actions and Reset results, and
     * LoggedInFilter checks for a cached user per item, not once at build time.
     */
    fun buildScreenEventStream(): ObservableFilter<Any> =
        ObservableFilter(
            Observable.mergeArray(
                actionRelay.ofType(ReaderEvent.RalviVelClicked::class.java),
                resultRelay.ofType(NavigationEvent.Reset::class.java)
            ),
            LoggedInFilter(this)
        )

    override fun initUseCase() {
        super.initUseCase()

        // The local mapToLetter overloads are picked by receiver type. The MainTab and Interview2
        // versions drop RalviVelClicked.Event, so EventEmpty and Reset trigger them, while the
        // Episode2 and Title2 versions react only to Reset.
        fun Observable<Route.HomeTab.MainTab>.mapToLetter(): Observable<Route.RalviVel> =
            buildScreenEventStream().filter { it !is ReaderEvent.RalviVelClicked.Event }
                .zipWithOther(this)
                .map(DismissMapper)

        fun Observable<Route.Episode2>.mapToLetter(): Observable<Route.RalviVel> =
            buildScreenEventStream().ofType(NavigationEvent.Reset::class.java)
                .zipWithOther(this)
                .map(ScreenSelectedMapper)

        fun Observable<Route.Interview2>.mapToLetter(): Observable<Route.RalviVel> =
            buildScreenEventStream().filter { it !is ReaderEvent.RalviVelClicked.Event }
                .zipWithOther(this)
                .map(TitleLoadedMapper)

        fun Observable<Route.Title2>.mapToLetter(): Observable<Route.RalviVel> =
            buildScreenEventStream().ofType(NavigationEvent.Reset::class.java)
                .zipWithOther(this)
                .map(TitleScreenMapper)

        // Event clicks need no route pairing: Event(42) maps straight to FromWeb(42).
        fun Observable<ReaderEvent.RalviVelClicked.Event>.mapToLetter(): Observable<Route.RalviVel> =
            map(EventIdMapper)

        // Logged-in path: every letter route from the five branches is wrapped as
        // NavigateToRalviVel into screenStates.
        bindToState(
            Observable.mergeArray(
                screenEvents.ofType(Route.HomeTab.MainTab::class.java)
                    .mapToLetter(),

                screenEvents.ofType(Route.Episode2::class.java)
                    .mapToLetter(),

                screenEvents.ofType(Route.Interview2::class.java)
                    .mapToLetter(),

                screenEvents.ofType(Route.Title2::class.java)
                    .mapToLetter(),

                buildScreenEventStream()
                    .ofType(ReaderEvent.RalviVelClicked.Event::class.java)
                    .mapToLetter()
            )
                .map(ScreenStateMapper),
            screenStates
        )

        // Logged-out path: the same merged inputs, paired with any Route, always become
        // NavigateToSignIn(Route.Login).
        bindToState(
            Observable.mergeArray(
                    actionRelay.ofType(ReaderEvent.RalviVelClicked::class.java),
                    resultRelay.ofType(NavigationEvent.Reset::class.java)
                ).filter(LoggedOutFilter(this))
                .zipWithOther(screenEvents.ofType(Route::class.java))
                .map(ReaderStateMapper),
            routeEvents
        )
    }

    /**
     * Click logs. Episode logs flatMap observeEpisode for the route's id, interview logs follow
     * actions, and title logs follow Reset results.
     */
    override fun observeRefresh(): Observable<LogEntity> =
        Observable.mergeArray(
            resultRelay.ofType(NavigationEvent.Reset::class.java)
                .zipWithOther(screenEvents.ofType(Route.Episode2::class.java).hide()
                    .flatMap(EpisodeLogMapper(this))).map(EpisodeLogEventMapper),

            actionRelay.ofType(ReaderEvent.RalviVelClicked::class.java)
                .zipWithOther(screenEvents.ofType(Route.Interview2::class.java)).map(InterviewClickMapper),

            resultRelay.ofType(NavigationEvent.Reset::class.java)
                .zipWithOther(screenEvents.ofType(Route.Title2::class.java)).map(TitleClickMapper)
        )
}
