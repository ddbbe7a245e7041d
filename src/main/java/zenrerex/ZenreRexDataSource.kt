package zenrerex

import app.analytics4.DataStore
import app.nav.NavCommand
import app.nav.Route
import app.zenrerex.BaseViewModel
import app.zenrerex.ZenreRexAction
import app.zenrerex.ZenreRexEditMapper
import app.zenrerex.ZenreRexRefreshMapper
import io.reactivex.rxjava3.core.Observable
import livedata.SingleLiveEvent

/**
 * Use case of the tag talk tab screen (ZenreRexViewModel): turns the screens it is opened with into
 * navigation commands and keeps the last chosen tab type in [dataStore].
 */
class ZenreRexDataSource(
    val dataStore: DataStore
) : BaseViewModel() {
    /**
     * Tag list screens.
     */
    val refreshEvents = SingleLiveEvent<NavCommand.NavigateToZenreRexTagList>()
    /**
     * User list screens.
     */
    val editEvents = SingleLiveEvent<NavCommand.NavigateToZenreRexUserList>()
    /**
     * The search action of the toolbar opens the tag talk search.
     */
    val navigationEvents = SingleLiveEvent<NavCommand.NavigateToGalmeRio>()
    /**
     * Hot and latest screens select their own tab.
     */
    val selfEvents = SingleLiveEvent<NavCommand.NavigateToZenreRex>()

    override fun initUseCase() {
        super.initUseCase()
        bindTo(
            screenEvents.ofType(Route.HomeTab.ZenreRex.TagList::class.java).hide().map(ZenreRexRefreshMapper),
            refreshEvents
        )
        bindTo(
            screenEvents.ofType(Route.HomeTab.ZenreRex.UserList::class.java).hide().map(ZenreRexEditMapper),
            editEvents
        )
        bindTo(
            actionRelay.ofType(ZenreRexAction.Start::class.java)
                .map { NavCommand.NavigateToGalmeRio(Route.HomeTab.ZenreRex.ZenreRexLatest) },
            navigationEvents
        )
        bindTo(
            Observable.merge(
                screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexHot::class.java).hide(),
                screenEvents.ofType(Route.HomeTab.ZenreRex.ZenreRexLatest::class.java).hide()
            ).map { NavCommand.NavigateToZenreRex(it) },
            selfEvents
        )
    }

    /**
     * Stores the type of the tab the user chose, read again when the screen opens without one.
     */
    suspend fun fetch(typeName: String) {
        dataStore.setLastZenreRexType(typeName)
    }
}
