package app.zenrerex

import a.x
import app.analytics4.DataStore
import app.nav.NavCommand
import app.nav.Route
import rr.c_2
import ru.j0_2
import ru.m_2
import ru.x_2

/**
 * ViewModel for tag talk screens
 */
class ZenreRexViewModel2(
    val dataStore: DataStore
) : BaseViewModel() {
    /**
     * Receives the commands of the TagList binding in initUseCase.
     */
    val refreshEvents = c_2<NavCommand.NavigateToZenreRexTagList>()
    /**
     * Receives the commands of the UserList binding in initUseCase.
     */
    val editEvents = c_2<NavCommand.NavigateToZenreRexUserList>()
    /**
     * Receives hot and default commands only after LoadedStateFilter passes them.
     */
    val navigationEvents = c_2<NavCommand.NavigateToZenreRex>()

    override fun initUseCase() {
        // The base setup runs before the bindings below are registered.
        super.initUseCase()
        // Tag list screens
        bindTo(
            x_2(j0_2(screenEvents.ofType(Route.HomeTab.ZenreRex.TagList::class.java)), ZenreRexRefreshMapper),
            refreshEvents
        )

        // User list screens
        bindTo(
            x_2(j0_2(screenEvents.ofType(Route.HomeTab.ZenreRex.UserList::class.java)), ZenreRexEditMapper),
            editEvents
        )

        // Hot and default tag talk screens, passed on only while the latest route is a DeepLink2
        bindTo(
            x_2(
                m_2(
                    io.reactivex.rxjava3.core.Observable.q(
                        j0_2(screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexHot::class.java)),
                        j0_2(screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexDefault::class.java))
                    ).x(screenRelay),
                    LoadedStateFilter
                ),
                ScreenMapper
            ),
            navigationEvents
        )
    }
}
