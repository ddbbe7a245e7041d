package com.vellenor.ui.followmanage

import app.nav.ActivityEvent
import app.nav.Route
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import followmanage.ProfileViewModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The follow management screen's view model on the application component's repositories, against
 * the backend stand-in: opened for a user, it sets up the two tabs with that user's nickname from
 * the backend, on the tab the route asks for.
 */
class FollowManageViewModelTest : AppTest() {

    @Test
    fun tabsCarryTheUsersNicknameAndTheAskedTab() {
        val viewModel = FollowManageViewModel(ProfileViewModel2(component.imageLoader.get()))
        viewModel.dispatchScreen(Route.FollowManage("mina", false))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()

        val state = viewModel.tabState.await()!!
        assertEquals("mina", state.username)
        assertEquals("Mina Seo", state.nickname)
        assertTrue("mina is an official creator", state.official)
        assertFalse("the following tab is asked for", state.focusedFollower)
    }
}
