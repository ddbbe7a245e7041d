package com.vellenor.ui.news

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.MainBinding3
import backend.Backend
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.skipUpdate
import com.vellenor.ui.account.awaitComposeText
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.account.tapCompose
import com.vellenor.testing.waitFor
import com.vellenor.ui.activity.MainActivity
import com.vellenor.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** From MainActivity: home's banner icon opens the news, as a reader reaches it. */
class NewsFromMainTest : AppTest() {

    /** The banner icon of home's toolbar row opens the news: its filters and the reader's news, newest first. */
    @Test
    fun bannerIconOpensTheNews() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openNews()
            assertNotNull(activity.awaitComposeText("Notices"))
            val older = activity.awaitComposeText("New title: Night Harbor")!!
            val newest = activity.awaitComposeText("Hana liked your comment.")!!
            assertTrue("the newest news comes first", newest.boundsInRoot.top < older.boundsInRoot.top)
            // Each row opens the screen of its link.
            activity.tapCompose("New title: Night Harbor")
            assertNotNull("the title opens", activity.awaitScreen(R.id.titleFragment))
            activity.onBackPressedDispatcher.onBackPressed()
            activity.awaitScreen(R.id.newsFragment)
            activity.tapCompose("Hana liked your comment.")
            assertNotNull("the talk post opens", activity.awaitScreen(R.id.zenreRexPostFragment))
        }
    }

    /** A reader with no news sees the empty page, with its picture, whose button opens home's Titles tab. */
    @Test
    fun emptyNewsButtonOpensTheTitlesTab() {
        signIn("newcomer@vellenor.test", "Newcomer!2468")
        launchMain().use { controller ->
            val activity = controller.get()
            activity.openNews()
            assertNotNull(activity.awaitComposeText("No news yet"))
            // The empty page draws the answer's picture (emptyScreenPayload.imageUrl), fetched from the stand-in.
            waitFor { backend.received("GET /img/300x300/empty.png").isNotEmpty() }
            assertTrue("the empty page's picture is fetched", backend.received("GET /img/300x300/empty.png").isNotEmpty())
            activity.tapCompose("Browse titles")
            val home = activity.awaitScreen(R.id.homeFragment) as HomeFragment
            waitFor { home.childNavController.currentDestination?.id == R.id.titleListFragment }
            assertEquals(R.id.titleListFragment, home.childNavController.currentDestination?.id)
        }
    }

    /** With the network gone, the news opens on the network error page: its button says Retry, its link Go back. */
    @Test
    fun networkErrorPageButtonSaysRetry() {
        signInReader()
        launchMain().use { controller ->
            val activity = controller.get()
            val port = java.net.URI(backend.baseUrl()).port
            try {
                activity.openNews(beforeTap = { backend.stop() })
                val back = activity.awaitComposeText("Go back")
                assertNotNull("the error page's link", back)
                val retry = activity.awaitComposeText("Retry")
                assertNotNull("the error page's button", retry)
                assertTrue("the button stands above the link", retry!!.boundsInRoot.top < back!!.boundsInRoot.top)
            } finally {
                backend = Backend.start(port)
            }
        }
    }
}

/** Home's banner icon (its toolbar row) opens the news, past the update offer; [beforeTap] runs just before the tap. */
private fun MainActivity.openNews(beforeTap: () -> Unit = {}) {
    skipUpdate()
    val toolbar = awaitValue { window.decorView.findViewById<View>(R.id.toolbar_main) }!!
    beforeTap()
    DataBindingUtil.getBinding<MainBinding3>(toolbar)!!.bannerImage.performClick()
    awaitScreen(R.id.newsFragment)
}
