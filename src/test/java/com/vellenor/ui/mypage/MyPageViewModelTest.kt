package com.vellenor.ui.mypage

import androidx.lifecycle.ViewModelProvider
import app.nav.ActivityEvent
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.await
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.ui.activity.MainActivity
import com.vellenor.ui.home.HomeFragment
import mypage.PickTitleItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 33, my page: the screen's view model as home's Hilt factory builds it (DI case 18) once
 * MainActivity has passed the splash, against the backend stand-in. MyPageFragment itself is not in
 * the build yet (see README), so the tab cannot be tapped.
 */
class MyPageViewModelTest : AppTest() {

    private fun MainActivity.myPageViewModel(): MyPageViewModel {
        val host = supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
        val home = awaitValue { host.childFragmentManager.primaryNavigationFragment as? HomeFragment }!!
        return ViewModelProvider(home)[MyPageViewModel::class.java].apply {
            dispatchLifecycle(ActivityEvent.OnCreate(null))
            observeResults()
        }
    }

    /** The signed-in reader's name, coins and picked titles, as the stand-in holds them. */
    @Test
    fun showsTheReadersNameCoinsAndPicks() {
        signIn()
        launchMain().use { controller ->
            skipUpdate()
            val viewModel = controller.get().myPageViewModel()

            val header = viewModel.blockedState.await { it.title.toString() == "Reader" }!!
            assertEquals("Reader", header.loginSubject.toString())
            // The seed reader holds 10 purchased and 5 campaign coins.
            val greeting = viewModel.logoutState.await { it.message.isNotEmpty() }!!.message
            assertTrue("the coin greeting shows 15 coins: $greeting", greeting.endsWith("15"))
            // The seed reader picked title 1, Night Harbor.
            val picks = viewModel.reportState.await { state -> state.items.any { it is PickTitleItem.TitleItem } }!!.items
            assertEquals(listOf("Night Harbor"), picks.filterIsInstance<PickTitleItem.TitleItem>().map { it.pickTitleDetail.name })
        }
    }

    /** Signed out: the header asks to sign in and the pick tab holds only the sign-in row. */
    @Test
    fun signedOutAsksToSignIn() {
        launchMain().use { controller ->
            skipUpdate()
            val viewModel = controller.get().myPageViewModel()

            val picks = viewModel.reportState.await { it.items.isNotEmpty() }!!.items
            assertEquals(1, picks.size)
            assertTrue(picks.single() is PickTitleItem.SignInItem)
            assertEquals("Please sign in", viewModel.blockedState.await { it.title.isNotEmpty() }!!.title.toString())
        }
    }
}
