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
import rr.c_2
import ru.j0_2

class ReaderViewModel @Inject constructor(
    val userRepository: UserRepository,
    val episodeRepository: EpisodeRepository
) : ReaderBaseViewModel() {

    /**
     * screenStates receives letter navigation, and routeEvents receives sign-in redirects.
     */
    val screenStates = c_2<NavCommand.NavigateToRalviVel>()
    val routeEvents = c_2<NavCommand.NavigateToSignIn>()

    /**
     * Merges letter clicks and reset results and passes them only while a user is cached. Each
     * call builds a new stream, so every caller filters on its own.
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

        fun Observable<Route.HomeTab.MainTab>.mapToLetter(): Observable<Route.RalviVel> =
            zipWithOther(buildScreenEventStream(), this)
                .map(DismissMapper)

        // Episode and title routes react only to resets, not to direct letter clicks. The main tab
        // and interview routes react to both.
        fun Observable<Route.Episode2>.mapToLetter(): Observable<Route.RalviVel> =
            zipWithOther(buildScreenEventStream().ofType(NavigationEvent.Reset::class.java), this)
                .map(ScreenSelectedMapper)

        fun Observable<Route.Interview2>.mapToLetter(): Observable<Route.RalviVel> =
            zipWithOther(buildScreenEventStream(), this)
                .map(TitleLoadedMapper)

        fun Observable<Route.Title2>.mapToLetter(): Observable<Route.RalviVel> =
            zipWithOther(buildScreenEventStream().ofType(NavigationEvent.Reset::class.java), this)
                .map(TitleScreenMapper)

        // Web events need no pairing with a screen, because the event id alone chooses the letter.
        fun Observable<ReaderEvent.RalviVelClicked.Event>.mapToLetter(): Observable<Route.RalviVel> =
            map(EventIdMapper)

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

        // Logged-out counterpart: the same clicks and resets, with no cached user, redirect to
        // sign-in whatever route is showing.
        bindToState(
            zipWithOther(
                Observable.mergeArray(
                    actionRelay.ofType(ReaderEvent.RalviVelClicked::class.java),
                    resultRelay.ofType(NavigationEvent.Reset::class.java)
                ).filter(LoggedOutFilter(this)),
                screenEvents.ofType(Route::class.java)
            )
                .map(ReaderStateMapper),
            routeEvents
        )
    }

    /**
     * Episode and title clicks are logged on resets, and interview clicks on direct letter clicks.
     */
    override fun observeRefresh(): Observable<LogEntity> =
        Observable.mergeArray(
            zipWithOther(
                resultRelay.ofType(NavigationEvent.Reset::class.java),
                j0_2(screenEvents.ofType(Route.Episode2::class.java))
                    .x(EpisodeLogMapper(this))
            ).map(EpisodeLogEventMapper),

            zipWithOther(
                actionRelay.ofType(ReaderEvent.RalviVelClicked::class.java),
                screenEvents.ofType(Route.Interview2::class.java)
            ).map(InterviewClickMapper),

            zipWithOther(
                resultRelay.ofType(NavigationEvent.Reset::class.java),
                screenEvents.ofType(Route.Title2::class.java)
            ).map(TitleClickMapper)
        )
}
