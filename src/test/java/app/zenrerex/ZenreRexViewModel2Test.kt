package app.zenrerex

import com.vellenor.testing.AppTest
import app.nav.NavCommand
import app.nav.Route
import com.vellenor.ui.zenrerex.ZenreRexContainerViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Talk tab: the routes the talk tab receives become the tab's navigation commands (tag
 * list, user list, and the hot tab only after a deep link), with the app's own DataStore; the
 * talk container opens the tab of the stored type (none stored: recommend, the hot tab).
 */
class ZenreRexViewModel2Test : AppTest() {

    @Test
    fun talkRoutesBecomeNavigationCommands() {
        val viewModel = ZenreRexViewModel2(component.dataStore.get())
        viewModel.initUseCase()
        val tagLists = mutableListOf<NavCommand>().also { values -> viewModel.refreshEvents.observeForever { values.add(it) } }
        val userLists = mutableListOf<NavCommand>().also { values -> viewModel.editEvents.observeForever { values.add(it) } }
        val tabs = mutableListOf<NavCommand>().also { values -> viewModel.navigationEvents.observeForever { values.add(it) } }

        viewModel.screenEvents.accept(Route.HomeTab.ZenreRex.TagList("lighthouse"))
        viewModel.screenEvents.accept(Route.HomeTab.ZenreRex.UserList("mina", "Mina", false))
        // The hot tab passes only while the latest route is a deep link
        viewModel.screenEvents.accept(Route.HomeTab.ZenreRex.ZenreRexHot)
        viewModel.screenRelay.accept(Route.DeepLink2)
        viewModel.screenEvents.accept(Route.HomeTab.ZenreRex.ZenreRexHot)

        assertEquals(listOf(NavCommand.NavigateToZenreRexTagList(Route.HomeTab.ZenreRex.TagList("lighthouse"))), tagLists)
        assertEquals(listOf(NavCommand.NavigateToZenreRexUserList(Route.HomeTab.ZenreRex.UserList("mina", "Mina", false))), userLists)
        assertEquals(listOf(NavCommand.NavigateToZenreRex(Route.HomeTab.ZenreRex.ZenreRexHot)), tabs)

        val container = ZenreRexContainerViewModel(viewModel)
        viewModel.screenFlow.value = Route.HomeTab.ZenreRex.ZenreRexDefault
        val opened = runBlocking { withTimeout(10_000) { container.dataFlow.first() } }
        assertEquals(NavCommand.NavigateToZenreRex(Route.HomeTab.ZenreRex.ZenreRexHot), opened)
    }
}
