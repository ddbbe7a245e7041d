package app.home2

import app.analytics.events.LogEntity
import app.nav.ActivityEvent
import app.nav.Route
import gu.j_2
import iu.i_2
import rr.c_2
import ru.j0_2
import ru.x_2
import java.util.concurrent.TimeUnit

class HomeViewModel2 : PageViewModel() {

    private val debouncedStartFlow: x_2<ActivityEvent.OnStart, Boolean>
    private val debouncedEndFlow: x_2<ActivityEvent.OnPause, Boolean>

    private val tabStateSubject = c_2<TabState.InitTabState>()
    private val tabListenerSubject = c_2<TabState.InitTabListener>()

    init {
        // Only the start stream gets the 500 ms call; pause events reach their mapper unchanged.
        debouncedStartFlow = x_2(
            lifecycleRelay.s(ActivityEvent.OnStart::class.java).i(500, TimeUnit.MILLISECONDS),
            TrueMapper
        )
        debouncedEndFlow = x_2(
            lifecycleRelay.s(ActivityEvent.OnPause::class.java),
            FalseMapper
        )
    }

    /**
     * This nested mapper is separate from app.profile2.FalseMapper; each here takes one lifecycle
     * event type.
     */
    object TrueMapper : i_2<ActivityEvent.OnStart, Boolean> {
        override fun apply(input: ActivityEvent.OnStart): Boolean {
            return true
        }
    }

    object FalseMapper : i_2<ActivityEvent.OnPause, Boolean> {
        override fun apply(input: ActivityEvent.OnPause): Boolean {
            return false
        }
    }

    override fun initUseCase() {
        super.initUseCase()

        // Both Completed and Day routes set the tab to today's weekday, whichever route arrived.
        bindToState(
            x_2(
                j_2.q(
                    j0_2(screenEvents
                        .s(Route.HomeTab.TitleList2.Completed::class.java)),
                    j0_2(screenEvents
                        .s(Route.HomeTab.TitleList2.Day::class.java))
                ),
                DayOfWeekMapper
            ),
            tabStateSubject
        )

        // Start and pause streams feed one listener flag: true after a start, false on a pause.
        bindToState(
            x_2(
                j_2.q(
                    debouncedStartFlow,
                    debouncedEndFlow
                ),
                InitTabListenerMapper
            ),
            tabListenerSubject
        )
    }

    /**
     * Each selected page is logged as a titleList view with its list type.
     */
    override fun observeRefresh(): j_2<LogEntity> {
        return x_2(
            actionRelay
                .s(PageState.PageSelected::class.java),
            ListTypeMapper(this)
        )
    }
}
