package app.zenrerex

import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.analytics4.DataStore
import app.nav.NavCommand
import app.nav.Route
import livedata.SingleLiveEvent

/**
 * ViewModel for tag talk screens
 */
class ZenreRexViewModel2(
    val dataStore: DataStore
) : BaseViewModel() {
    /**
     * Receives the commands of the TagList binding in initUseCase.
     */
    val refreshEvents = SingleLiveEvent<NavCommand.NavigateToZenreRexTagList>()
    /**
     * Receives the commands of the UserList binding in initUseCase.
     */
    val editEvents = SingleLiveEvent<NavCommand.NavigateToZenreRexUserList>()
    /**
     * Receives hot and default commands only after LoadedStateFilter passes them.
     */
    val navigationEvents = SingleLiveEvent<NavCommand.NavigateToZenreRex>()

    override fun initUseCase() {
        // The base setup runs before the bindings below are registered.
        super.initUseCase()
        // Tag list screens
        bindTo(
            screenEvents.ofType(Route.HomeTab.ZenreRex.TagList::class.java).hide().map(ZenreRexRefreshMapper),
            refreshEvents
        )

        // User list screens
        bindTo(
            screenEvents.ofType(Route.HomeTab.ZenreRex.UserList::class.java).hide().map(ZenreRexEditMapper),
            editEvents
        )

        // Hot and default tag talk screens, passed on only while the latest route is a DeepLink2
        bindTo(
            io.reactivex.rxjava3.core.Observable.merge(
                screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexHot::class.java).hide(),
                screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexDefault::class.java).hide()
            ).withLatestFrom(screenRelay).filter(LoadedStateFilter).map(ScreenMapper),
            navigationEvents
        )
    }
}
