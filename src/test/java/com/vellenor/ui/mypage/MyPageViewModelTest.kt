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
 * My page: the screen's view model as home's Hilt factory builds it (DI case 18) once
 * MainActivity has passed the splash, against the backend stand-in, for the signed-out branch (the
 * signed-in screen is MyPageTabTest's).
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
