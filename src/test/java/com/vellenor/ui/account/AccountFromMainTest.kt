package com.vellenor.ui.account

import app.follow.FollowItem
import app.followlist.FollowListFragment
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.waitFor
import com.vellenor.ui.interview.InterviewFragment
import com.vellenor.ui.profile.ProfileFragment
import com.vellenor.ui.ralvivel.RalviVelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Token refresh, profile edit, follow lists and letters from MainActivity, for the seed's reader. */
class AccountFromMainTest : AppTest() {

    /** A refused access token with a good refresh token is refreshed at the stand-in and the new one stored. */
    @Test
    fun refusedTokenIsRefreshed() {
        signIn()
        val session = component.userSession.get()
        session.saveTokens("stale-access", session.refreshToken)
        launchMain().use {
            waitFor { session.accessToken != "stale-access" }
            assertEquals(1, backend.received("POST /users/auth/token/refresh").size)
            assertNotEquals("stale-access", session.accessToken)
            assertTrue("still signed in", !session.accessToken.isNullOrEmpty())
        }
    }

    /** Profile edit shows the nickname; a new one is saved at the stand-in and the screen closes. */
    @Test
    fun profileEditSavesTheNickname() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            // The profile control shows a picture at a finger's size (48 dp) and a finger on it opens profile edit
            val icon = activity.openMyPage().binding.iconView
            val fingerSize = 48 * activity.resources.displayMetrics.density
            waitFor { icon.width > 0 }
            assertTrue("the control shows a picture, ${icon.width}x${icon.height} px", icon.drawable != null && icon.width >= fingerSize && icon.height >= fingerSize)
            icon.finger()
            val profile = activity.awaitScreen(R.id.profileFragment) as ProfileFragment
            waitFor { profile.binding.input.editText.text.toString() == "Reader" }
            assertEquals("Reader", profile.binding.input.editText.text.toString())
            profile.binding.input.editText.setText("Reader Kim")
            profile.binding.label.performClick()
            waitFor { backend.received("PUT /users/profile").isNotEmpty() }
            assertTrue(backend.received("PUT /users/profile").single().contains("Reader Kim"))
            waitFor { activity.navController.currentDestination?.id == R.id.homeFragment }
            assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        }
    }

    /** My page's follower count, tapped, opens the reader's follow list with the followers from the stand-in. */
    @Test
    fun followListsShowTheFollowers() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            val header = activity.openMyPage().binding.headerBinding
            waitFor { header.statusView.text.toString() == "1" }
            assertEquals("the header counts the reader's follower", "1", header.statusView.text.toString())
            header.separatorView.performClick()
            activity.awaitScreen(R.id.followManageFragment)
            assertNotNull("a follower of the reader shows", awaitValue { activity.window.decorView.findText("Hana") })
            // The endless scroll asks for the next page (1): it holds no one, so the follower shows once.
            val followers = (activity.shown!!.childFragmentManager.fragments.filterIsInstance<FollowListFragment>().first { it.mode == 0 }).viewModel
            val first = followers.followListState.value
            val next = followers.followListState.await { it !== first }!!.items.items
            assertEquals(1, next.count { it is FollowItem.UserListItem.UserItem && it.username == "hana" })
        }
    }

    /** Signed in, the interview's letter button opens the letter screen; the letter reaches the stand-in. */
    @Test
    fun letterFromTheInterviewIsSent() {
        signIn()
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            val interview = activity.awaitScreen(R.id.interviewFragment) as InterviewFragment
            interview.binding.settingsBinding.row3.performClick()
            val letter = activity.awaitScreen(R.id.ralviVelFragment) as RalviVelFragment
            letter.binding.editText.setText("Thank you for the interview")
            letter.binding.titleText.performClick()
            waitFor { backend.received("POST /users/reader-letters").isNotEmpty() }
            assertTrue(backend.received("POST /users/reader-letters").single().contains("Thank you for the interview"))
            waitFor { activity.navController.currentDestination?.id == R.id.interviewFragment }
            assertEquals(R.id.interviewFragment, activity.navController.currentDestination?.id)
        }
    }
}
