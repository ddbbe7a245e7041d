package com.vellenor.ui.main

import android.view.View
import androidx.navigation.NavGraph
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.findTextView
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * Home, shown again from the bottom navigation after the titles tab, is home as it was
 * left. In its own class: home's feed is fetched once per view-model class in a run, as in a process.
 */
class HomeTabAgainTest : AppTest() {

    /**
     * Home → Titles → Home, twice: the feed's rows show, unfetched again, and home's stack holds home alone.
     * Then Back on Titles shows home, and Back on home only warns.
     */
    @Test
    fun homeShownAgainAfterTitlesShowsItsFeed() {
        launchMain().use { controller ->
            skipUpdate()
            val activity = controller.get()
            activity.awaitText("Today's picks")
            val fetched = backend.received("GET /front/home").size
            val tabs = (activity.awaitScreen(R.id.homeFragment) as HomeFragment).childNavController
            repeat(2) {
                activity.findViewById<View>(R.id.titleListFragment).performClick()
                waitFor { tabs.currentDestination?.id == R.id.titleListFragment && activity.window.decorView.findTextView("Today's picks") == null }
                activity.findViewById<View>(R.id.mainFragment).performClick()
            }
            assertNotNull("the feed's rows show again", activity.awaitText("Today's picks"))
            assertEquals("home's feed is not fetched again", fetched, backend.received("GET /front/home").size)
            assertEquals("home's stack holds home alone", listOf(R.id.mainFragment),
                tabs.currentBackStack.value.filter { it.destination !is NavGraph }.map { it.destination.id })

            // Back on the titles tab goes back to home; on home it only warns.
            activity.findViewById<View>(R.id.titleListFragment).performClick()
            waitFor { tabs.currentDestination?.id == R.id.titleListFragment }
            activity.onBackPressed()
            waitFor { tabs.currentDestination?.id == R.id.mainFragment }
            assertEquals("Back on titles shows home", R.id.mainFragment, tabs.currentDestination?.id)
            assertFalse("Back on titles keeps the app", activity.isFinishing)
            activity.onBackPressed()
            waitFor { ShadowToast.showedToast("Press back again to exit.") }
            assertTrue("Back on home warns", ShadowToast.showedToast("Press back again to exit."))
            assertFalse("Back on home keeps the app", activity.isFinishing)
        }
    }
}
