package com.vellenor.ui.activity

import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitValue
import com.vellenor.testing.backThroughHomeCloses
import com.vellenor.testing.waitFor
import com.vellenor.testing.findTextView
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.vellenor.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The splash, links and session, started from MainActivity as a user starts the app, against the backend stand-in.
 */
class MainActivityTest : AppTest() {

    /**
     * The splash finds a newer version at the stand-in and offers the update; skipping it
     * passes to home, which shows its five tabs.
     */
    @Test
    fun splashOffersUpdateThenHomeWithTabs() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
            val update = awaitValue { ShadowDialog.getLatestDialog() as MaterialDialog? }!!
            update.getActionButton(WhichButton.NEGATIVE).performClick()
            waitFor { host.childFragmentManager.primaryNavigationFragment is HomeFragment }
            val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
            assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.navigation_fragment).currentDestination?.id)
            val tabs = home.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
            assertEquals(5, tabs.menu.size())
        }
    }

    /** A tab link's start left with Back (home, warning, exit), then a launcher start in the same process: the splash offers the update, then home, and the activity stays. */
    @Test
    fun launcherStartAfterALeftTabLinkShowsTheSplash() {
        launchMain("vellenor://main?navName=search&navSubName=none").use { link ->
            val activity = link.get()
            awaitValue { activity.findViewById<View>(R.id.search_edit) }!!
            // AppsFlyer finds the link, with no deep_link_value, at the first start of a process (asked again
            // here, as a test's process has started before): no second app screen starts. A found link's value opens:
            // AppsFlyer takes one link at a time, so one with a value, asked until it is taken, is found after the start's.
            AppsFlyerLib.getInstance().performOnDeepLinking(activity.intent, activity)
            val started = mutableListOf<Uri?>()
            waitFor {
                if (started.isEmpty()) AppsFlyerLib.getInstance().performOnDeepLinking(Intent(Intent.ACTION_VIEW, Uri.parse("vellenor://main?deep_link_value=interview%2F1")), activity)
                generateSequence { shadowOf(activity).nextStartedActivity }.mapTo(started) { it.data }.isNotEmpty()
            }
            assertEquals("only the found value opens", setOf(Uri.parse("vellenor://interview/1")), started.toSet())
            activity.backThroughHomeCloses()
        }
        launchMain().use { controller ->
            val activity = controller.get()
            assertNotNull("the splash offers the update", awaitValue { ShadowDialog.getLatestDialog() as MaterialDialog? })
            skipUpdate()
            waitFor { Navigation.findNavController(activity, R.id.navigation_fragment).currentDestination?.id == R.id.homeFragment }
            assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.navigation_fragment).currentDestination?.id)
            assertTrue("the activity stays", !activity.isFinishing)
        }
    }

    /** After a start by a talk link (tag, user) or a tab link, the bottom bar's Home shows home, and again after Titles. */
    @Test
    fun homeShowsHomeAfterALinkStart() {
        for (link in listOf("tagtalklist/lighthouse", "tagtalklist/user?user=mina", "main?navName=title&navSubName=new", "main?navName=tagtalk&navSubName=recent",
                "main?navName=search&navSubName=none", "main?navName=mypage&navSubName=none")) launchMain("vellenor://$link").use { controller ->
            val activity = controller.get()
            val tabs = awaitValue { activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager
                .primaryNavigationFragment as? HomeFragment }!!.childNavController
            waitFor { tabs.currentDestination?.id.let { it != null && it != R.id.mainFragment } }
            for (tab in listOf(R.id.mainFragment, R.id.titleListFragment, R.id.mainFragment)) {
                activity.findViewById<View>(tab).finger()
                waitFor { tabs.currentDestination?.id == tab }
                assertEquals(link, tab, tabs.currentDestination?.id)
            }
            // Home's feed itself is fetched once per view-model class in a run (BaseViewModel's visitedScreens), so not looked for here
            assertNotNull("$link: home shows", awaitValue { activity.findViewById<View>(R.id.rv_main)?.takeIf { it.isShown } })
        }
    }

    /** A vellenor:// deep link opens the interview, which shows its related titles from the stand-in. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun deepLinkOpensTheInterview() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vellenor://interview/1"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val navController = Navigation.findNavController(activity, R.id.navigation_fragment)
            waitFor { navController.currentDestination?.id == R.id.interviewFragment }
            assertEquals(R.id.interviewFragment, navController.currentDestination?.id)
            val related = awaitValue { activity.window.decorView.findTextView("The Last Tram") }
            assertNotNull("the interview's related title shows", related)
            // The list lies between the toolbar and the bottom bar (a bar's height, not the screen's).
            val name = awaitValue { activity.window.decorView.findTextView("Drawing the sea at night") }!!
            val list = generateSequence(name as View) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
            val toolbar = activity.findViewById<View>(R.id.interview_toolbar)
            val bar = activity.findViewById<View>(R.id.interview_bottom)
            assertTrue("the bottom bar is a bar", bar.height in 1 until list.rootView.height / 2)
            assertEquals(toolbar.bottom, list.top)
            assertEquals(bar.top, list.bottom)
            assertTrue("the name shows under the toolbar", name.windowY() >= list.windowY() && name.windowY() + name.height <= list.windowY() + list.height)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            assertNotNull("the related titles show above the bar", awaitValue {
                activity.window.decorView.findTextView("The Last Tram")?.takeIf { it.windowY() >= list.windowY() && it.windowY() + it.height <= list.windowY() + list.height }
            })
            // One row of a bottom bar's height, its slider part hidden; the heart and the letter show and take taps.
            assertTrue("the bottom bar is a row", bar.height < 100 * activity.resources.displayMetrics.density)
            assertTrue("no slider in badge mode", !activity.findViewById<View>(R.id.slider).isShown)
            val heart = activity.findViewById<View>(R.id.common_bottom_13)
            val letter = activity.findViewById<View>(R.id.common_bottom_7)
            assertTrue("the heart and the letter show", heart.height > 0 && heart.isShown && letter.height > 0 && letter.isShown)
            heart.finger()
            waitFor { heart.isSelected }
            assertEquals(1, backend.received("POST /users/likes/interviews/1").size)
            assertTrue("the heart shows the like", heart.isSelected)
            letter.finger()
            waitFor { navController.currentDestination?.id == R.id.ralviVelFragment }
            assertEquals(R.id.ralviVelFragment, navController.currentDestination?.id)
        }
    }

    /** A talk post's link opens the post, which shows its text from the stand-in. */
    @Test
    fun postLinkOpensThePost() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vellenor://tagtalkpost/7001"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val body = awaitValue { controller.get().window.decorView.findTextView("Sketching the harbor for episode 4.") }
            assertNotNull("the post's text shows", body)
        }
    }

    /** A 401 whose refresh fails too logs the reader out (the stored tokens are dropped). */
    @Test
    fun unauthorizedWithFailingRefreshLogsOut() {
        signIn()
        component.userSession.get().saveTokens("expired-access", "expired-refresh")
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            waitFor { component.userSession.get().accessToken.isEmpty() }
            assertTrue(component.userSession.get().accessToken.isEmpty())
        }
    }

    /** The session the server ended (its refresh refused) tells the reader so. */
    @Test
    fun refusedRefreshShowsTheSessionExpiredMessage() {
        signIn()
        component.userSession.get().saveTokens("expired-access", "expired-refresh")
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            val expired = "Your session has expired. Please sign in again."
            waitFor { ShadowToast.showedToast(expired) }
            assertTrue("the session-expired message shows", ShadowToast.showedToast(expired))
        }
    }
}

/** The view's top in the window. */
private fun View.windowY(): Int = IntArray(2).also { getLocationInWindow(it) }[1]
