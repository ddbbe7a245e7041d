package com.vellenor.ui.activity

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.vellenor.R
import com.vellenor.service.VellenorFirebaseMessagingService
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.findLayout
import com.vellenor.testing.findTextView
import com.vellenor.testing.finger
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import java.io.File
import java.net.URI

/** The shell around the screens, started from MainActivity against the backend stand-in. */
class ShellTest : AppTest() {

    /** "Not today" on the update offer is remembered; the next launch goes to home without the offer. */
    @Test
    fun notTodayIsRememberedOnTheNextLaunch() {
        launchMain().use { skipUpdate() }
        val offers = ShadowDialog.getShownDialogs().size
        launchMain().use { main ->
            waitFor { main.get().navController.currentDestination?.id == R.id.homeFragment }
            assertEquals(R.id.homeFragment, main.get().navController.currentDestination?.id)
            assertEquals("no update offer", offers, ShadowDialog.getShownDialogs().size)
        }
    }

    /**
     * The network coming back retries the shown screen while its content is not there:
     * home, left to with the stand-in down, shows its placeholder and the network error; with
     * the stand-in back the feed loads, and both go.
     */
    @Test
    fun networkComingBackRetriesTheShownScreen() {
        launchMain().use { main ->
            awaitValue { ShadowDialog.getLatestDialog() }
            val port = URI(backend.baseUrl()).port
            backend.stop()
            skipUpdate()
            val placeholder = awaitValue { main.get().window.decorView.findLayout(R.layout.placeholder_main) }
            assertTrue("the placeholder shows", placeholder!!.isShown)
            assertNotNull("the network error shows", main.get().awaitText("Retry"))
            backend = Backend.start(port)
            networkComesBack()
            assertTrue("the feed shows", main.get().awaitText("Today's picks")!!.isShown)
            assertNull("the network error is gone", main.get().window.decorView.findTextView("Retry"))
            assertNull("the placeholder is gone", main.get().window.decorView.findLayout(R.layout.placeholder_main))
            // The titles tab, opened with the stand-in down, shows the network error on the page shown
            // (Completed); the network's return loads that page, and a page tapped then (Mon) loads as it shows.
            backend.stop()
            main.get().findViewById<View>(R.id.titleListFragment).finger()
            assertNotNull("the network error shows on the page", awaitValue { main.get().window.decorView.findTextView("Retry")?.takeIf { it.inView() } })
            backend = Backend.start(port)
            networkComesBack()
            assertTrue("the page shown loads", main.get().awaitText("The Last Tram")!!.isShown)
            assertNull("the network error is gone", main.get().window.decorView.findTextView("Retry"))
            main.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
            assertNotNull("the Mon page loads", awaitValue {
                listOf("Night Harbor", "\u6853Night Harbor").firstNotNullOfOrNull { main.get().window.decorView.findTextView(it)?.takeIf { it.isShown } }
            })
        }
    }

    /** Shown within the window's width (a pager's other pages lie beside it). */
    private fun View.inView() = isShown && IntArray(2).also { getLocationInWindow(it) }[0] in 0 until rootView.width

    private fun networkComesBack() {
        val network = ShadowNetwork.newInstance(1)
        val callbacks = shadowOf(application.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onLost(network) }
        callbacks.forEach { it.onAvailable(network) }
    }

    /** A Braze push shows its notification, whose tap opens its link through the app's deep-link handler. */
    @Test
    fun brazePushShowsItsNotificationWhoseTapOpensItsLink() {
        launchMain().use { main ->
            val push = RemoteMessage.Builder("braze@fcm.googleapis.com").setData(
                mapOf("_ab" to "true", "t" to "New episode", "a" to "The Last Tram goes on", "uri" to "vellenor://interview/1")
            ).build()
            Robolectric.setupService(VellenorFirebaseMessagingService::class.java).onMessageReceived(push)
            val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("New episode", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("The Last Tram goes on", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            notification.contentIntent.send()
            waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
            val opened = shadowOf(main.get()).nextStartedActivity
            assertEquals(Uri.parse("vellenor://interview/1"), opened.data)
            assertEquals(MainActivity::class.java.name, application.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        }
    }

    /** Once the stand-in gives the server time, the search tab's view and a tag's click reach the Kinesis recorder. */
    @Test
    fun appLogsReachTheRecorder() {
        launchMain().use { main ->
            skipUpdate()
            awaitValue { main.get().findViewById<View>(R.id.searchFragment) }!!.performClick()
            main.get().awaitText("lighthouse")!!.performClick()
            val records = File(application.getDir("applog_kinesis", 0), "records")
            val click = "\"type\":\"Click\",\"group\":\"search\",\"event\":\"tag\""
            waitFor { records.exists() && records.readText().contains(click) }
            assertTrue("the search view is recorded", records.readText().contains("\"type\":\"View\",\"group\":\"search\""))
            assertTrue("the tag's click is recorded", records.readText().contains(click))
        }
    }
}
