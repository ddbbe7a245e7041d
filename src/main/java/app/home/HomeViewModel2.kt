/*
 * Routes navigation events from the load relay into one-shot live-data channels, one per
 * navigation command type, and emits a home_start analytics event for the main tab. Each channel
 * filters the relay by event class, keeps only the first event in each 400 ms window, and maps it
 * through that type's mapper object.
 */
package app.home

import app.analytics.events.BrazeEventEntity
import app.nav.ActivityEvent
import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route
import app.livedata.EventLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

class HomeViewModel2 : BaseViewModel() {
    val exitRequests = EventLiveData<NavCommand.NavigateToTitle>()
    val dayRequests = EventLiveData<NavCommand.NavigateToComment>()
    val genderRequests = EventLiveData<NavCommand.NavigateToCommentReply>()

    val nextRequests = EventLiveData<NavCommand.NavigateToSearch>()
    val birthDayRequests = EventLiveData<NavCommand.NavigateToZenreRexPost>()
    val skipRequests = EventLiveData<NavCommand.NavigateToZenreRexUserList>()
    val backRequests = EventLiveData<NavCommand.NavigateToMyPage>()

    override fun initUseCase() {
        super.initUseCase()
        // Each event type is throttled on its own, so a double tap on one target yields one
        // command, while a tap on a different target within 400 ms still passes.
        bindToState(loadRelay.ofType(NavigationEvent2.NavigateToTitle::class.java).throttleFirst(400, TimeUnit.MILLISECONDS).map(BackEventMapper), exitRequests)
        bindToState(loadRelay.ofType(NavigationEvent2.NavigateToComment::class.java).throttleFirst(400, TimeUnit.MILLISECONDS).map(DayEventMapper), dayRequests)
        bindToState(loadRelay.ofType(NavigationEvent2.NavigateToCommentReply::class.java).throttleFirst(400, TimeUnit.MILLISECONDS).map(GenderEventMapper), genderRequests)
        bindToState(loadRelay.ofType(NavigationEvent2.NavigateToSearch::class.java).throttleFirst(400, TimeUnit.MILLISECONDS).map(GenderSelectEventMapper), nextRequests)
        bindToState(loadRelay.ofType(NavigationEvent2.NavigateToZenreRexPost::class.java).throttleFirst(400, TimeUnit.MILLISECONDS).map(BirthDayEventMapper), birthDayRequests)
        bindToState(loadRelay.ofType(NavigationEvent2.NavigateToZenreRexUserList::class.java).throttleFirst(400, TimeUnit.MILLISECONDS).map(SkipEventMapper), skipRequests)
        bindToState(loadRelay.ofType(NavigationEvent2.NavigateToMyPage::class.java).throttleFirst(400, TimeUnit.MILLISECONDS).map(NextEventMapper), backRequests)
    }

    override fun observeToastEvents(): Observable<BrazeEventEntity> {
        // switchMap drops the old screen-event subscription on each new OnCreate, so only routes
        // emitted after the latest OnCreate reach the filter.
        return lifecycleRelay.ofType(ActivityEvent.OnCreate::class.java)
            .switchMap { screenEvents }
            .filter(StartEventFilter)
            .map(StartEventMapper)
    }

    /**
     * Emits the same fixed event for every route that passes StartEventFilter; the route itself is
     * not read.
     */
    object StartEventMapper : Function<Route, BrazeEventEntity> {
        override fun apply(event: Route): BrazeEventEntity {
            return BrazeEventEntity("home_start")
        }

    }

    /**
     * Only the main home tab route qualifies; any other route emits nothing.
     */
    object StartEventFilter : Predicate<Route> {
        override fun test(event: Route): Boolean {
            return event is Route.HomeTab.MainTab
        }

    }
}
