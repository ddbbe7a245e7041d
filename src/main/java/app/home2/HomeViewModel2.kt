/*
 * Turns screen, lifecycle and page events into tab states and analytics entries. A Completed or
 * Day title-list route maps to today's weekday position on tabStateSubject. Debounced start events
 * and immediate pause events become true or false flags, which are wrapped as InitTabListener
 * states on tabListenerSubject. Page-selection actions from actionRelay become view log entries
 * through ListTypeMapper.
 */
package app.home2

import app.analytics.events.LogEntity
import app.nav.ActivityEvent
import app.nav.Route
import app.livedata.EventLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class HomeViewModel2 : PageViewModel() {

    /**
     * Emits true only once OnStart events have been quiet for 500 ms, so rapid repeated starts
     * produce a single value.
     */
    private val debouncedStartFlow: Observable<Boolean>
    /**
     * Has no debounce, so if a pause comes 200 ms after a start, false is emitted first and the
     * start's true follows about 300 ms later.
     */
    private val debouncedEndFlow: Observable<Boolean>

    val tabStateSubject = EventLiveData<TabState.InitTabState>()
    val tabListenerSubject = EventLiveData<TabState.InitTabListener>()

    init {
        debouncedStartFlow = lifecycleRelay.ofType(ActivityEvent.OnStart::class.java).debounce(500, TimeUnit.MILLISECONDS)
            .map(TrueMapper)
        debouncedEndFlow = lifecycleRelay.ofType(ActivityEvent.OnPause::class.java)
            .map(FalseMapper)
    }

    /**
     * These nested mappers give each lifecycle event type a fixed flag, so the merged stream
     * carries only Booleans.
     */
    object TrueMapper : Function<ActivityEvent.OnStart, Boolean> {
        override fun apply(input: ActivityEvent.OnStart): Boolean {
            return true
        }
    }

    object FalseMapper : Function<ActivityEvent.OnPause, Boolean> {
        override fun apply(input: ActivityEvent.OnPause): Boolean {
            return false
        }
    }

    override fun initUseCase() {
        super.initUseCase()

        // Both route subtypes produce the same result, today's position, because DayOfWeekMapper
        // ignores its input.
        bindToState(
            Observable.merge(
                screenEvents
                    .ofType(Route.HomeTab.TitleList2.Completed::class.java).hide(),
                screenEvents
                    .ofType(Route.HomeTab.TitleList2.Day::class.java).hide()
            ).map(DayOfWeekMapper),
            tabStateSubject
        )

        // Merge forwards flags in the order they arrive, so the ordering described for the pause
        // flow also holds on tabListenerSubject.
        bindToState(
            Observable.merge(
                debouncedStartFlow,
                debouncedEndFlow
            ).map(InitTabListenerMapper),
            tabListenerSubject
        )
    }

    /**
     * Each PageSelected action becomes exactly one view log entry that names the list type of the
     * selected page.
     */
    override fun observeRefresh(): Observable<LogEntity> {
        return actionRelay
            .ofType(PageState.PageSelected::class.java)
            .map(ListTypeMapper(this))
    }
}
