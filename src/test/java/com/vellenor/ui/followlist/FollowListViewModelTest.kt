/*
 * Builds a follow list view model over a FollowListViewModel2 on the component's image loader and
 * drives it as a screen would: Mina's followers route first, then the create event, then
 * observeResults, before any state is read. The first test checks the listed followers and that a
 * follow click while signed out brings an open-follow event. The second signs in and fetches the
 * reader's profile first, then waits for the click to flip jun's follow flag in the list state.
 */
package com.vellenor.ui.followlist

import app.follow.FollowAction
import app.follow.FollowItem
import app.follow.FollowListViewModel2
import app.nav.ActivityEvent
import app.nav.Route
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitFirst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The follow list view model on the application component's repositories, against the
 * backend stand-in.
 */
class FollowListViewModelTest : AppTest() {

    /**
     * Each call builds a fresh view model, so no list state carries over between tests.
     */
    private fun openFollowers(): FollowListViewModel {
        val viewModel = FollowListViewModel(FollowListViewModel2(component.imageLoader.get()))
        viewModel.dispatchScreen(Route.UserRelation.Follower("mina", "Mina"))
        viewModel.dispatchLifecycle(ActivityEvent.OnCreate(null))
        viewModel.observeResults()
        return viewModel
    }

    /**
     * Keeps only the user rows of the current state; it throws if no state is set yet, so call it
     * only after followListState.await().
     */
    private fun FollowListViewModel.users() =
        followListState.value!!.items.items.filterIsInstance<FollowItem.UserListItem.UserItem>()

    @Test
    fun followersAreListedAndAFollowNeedsASignedInReader() {
        val viewModel = openFollowers()
        viewModel.followListState.await()
        assertEquals(setOf("reader01", "jun", "hana"), viewModel.users().map { it.username }.toSet())

        viewModel.followRepository.dispatch(FollowAction.FollowClicked("jun", false))
        assertNotNull("signed out: sign-in first", viewModel.openFollowEvent.await())
    }

    @Test
    fun signedInReaderFollowsFromTheList() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        val viewModel = openFollowers()
        viewModel.followListState.await()
        val jun = viewModel.users().single { it.username == "jun" }

        viewModel.followRepository.dispatch(FollowAction.FollowClicked("jun", jun.follow))

        // The follow's result comes back asynchronously, so this waits for a later state in which
        // jun's flag differs from the one read before the click.
        viewModel.followListState.await { state ->
            state.items.items.filterIsInstance<FollowItem.UserListItem.UserItem>().single { it.username == "jun" }.follow != jun.follow
        }
        assertEquals(!jun.follow, viewModel.users().single { it.username == "jun" }.follow)
    }
}
