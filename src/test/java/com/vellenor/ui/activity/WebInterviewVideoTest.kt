package com.vellenor.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import app.web.inject.JsBridge
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.waitFor
import com.vellenor.ui.videolist.VideoListFragment
import com.vellenor.ui.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Web pages, interview and videos, started from MainActivity as a reader reaches them,
 * against the backend stand-in.
 */
class WebInterviewVideoTest : AppTest() {

    /**
     * An event link opens the web page, loading the event's URL for the signed-in reader;
     * the page's JavaScript bridge opens an interview in the app.
     */
    @Test
    fun eventPageLoadsAndItsBridgeOpensAnInterview() {
        signIn()
        // Awaiting the profile before launch means it is already loaded when the page URL is
        // built; the nickname check below expects it.
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://event/7").use { controller ->
            val activity = controller.get()
            // Polls until the shown fragment is a WebFragment whose WebView has recorded a load,
            // so the URL read next is never null from a fragment shown before loadUrl.
            val web = awaitValue { (activity.currentFragment() as? WebFragment)?.takeIf { shadowOf(it.binding.webView).lastLoadedUrl != null } }!!
            val page = shadowOf(web.binding.webView)
            // Passing the URL as the message shows the actual URL if the prefix check fails.
            assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith("https://webview.toonapp.example/event/7?os=android&version="))
            assertTrue("the page knows the signed-in reader", page.lastLoadedUrl.contains("&signIn=true&nickname=Reader"))

            (page.getJavascriptInterface("vellenorAndroid") as JsBridge).navigateToContent("""{"contentType":"interview","contentId":1}""")
            // The bridge call goes through the app's own navigation; the interview's related title
            // appearing proves the interview opened.
            assertNotNull("the interview's related title", activity.awaitText("The Last Tram"))
        }
    }

    /** The event page's bridge opening a link with no app link in it opens that link as it is. */
    @Test
    fun eventPageOpensALinkWithoutAnAppLinkAsItIs() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://event/7").use { controller ->
            val activity = controller.get()
            val web = activity.awaitWebPage()
            val link = "https://vellenor.onelink.me/AbCd/promo"
            (shadowOf(web.binding.webView).getJavascriptInterface("vellenorAndroid") as JsBridge).openBrowser(link)
            assertEquals(link, activity.awaitStartedView()?.dataString)
        }
    }

    /** A store link on the event page opens the store. */
    @Test
    fun eventPageStoreLinkOpensTheStore() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://event/7").use { controller ->
            val activity = controller.get()
            val web = activity.awaitWebPage()
            val link = "market://details?id=com.example.game"
            // Calls the client as the WebView would when the page navigates to a market: link in
            // the main frame.
            shadowOf(web.binding.webView).webViewClient.shouldOverrideUrlLoading(web.binding.webView, request(link))
            assertEquals(link, activity.awaitStartedView()?.dataString)
        }
    }

    /** An image of the event page that fails to load leaves the page shown. */
    @Test
    fun eventPageStaysWhenAnImageFailsToLoad() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://event/7").use { controller ->
            val activity = controller.get()
            val web = activity.awaitWebPage()
            val page = shadowOf(web.binding.webView)
            val loaded = page.lastLoadedUrl
            // mainFrame false makes this a subresource failure; the error argument itself is null.
            page.webViewClient.onReceivedError(web.binding.webView, request("https://webview.toonapp.example/img/missing.png", mainFrame = false), null)
            // There is no event to wait for, so the main looper is idled 25 times with 20 ms
            // sleeps (about half a second) to let any reaction run before asserting nothing
            // changed.
            repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals("the page is still shown", web, activity.currentFragment())
            // An unchanged last URL means no reload or other page was loaded in response.
            assertEquals(loaded, page.lastLoadedUrl)
        }
    }

    /** The interview's like button sends the reader's like to the stand-in. */
    @Test
    fun interviewLikeReachesTheStandIn() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("The Last Tram"))
            activity.findViewById<View>(R.id.common_bottom_6).performClick()
            waitFor { backend.received("POST /users/likes/interviews/1").isNotEmpty() }
            // Exactly one request, so a single tap sends no duplicate like.
            assertEquals(1, backend.received("POST /users/likes/interviews/1").size)
        }
    }

    /** With nobody signed in, the like button leads to sign-in instead of the stand-in. */
    @Test
    fun interviewLikeSignedOutLeadsToSignIn() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("The Last Tram"))
            activity.findViewById<View>(R.id.common_bottom_6).performClick()
            // Signed out, the tap navigates to signInFragment and sends no like.
            waitFor { activity.navController.currentDestination?.id == R.id.signInFragment }
            assertEquals(R.id.signInFragment, activity.navController.currentDestination?.id)
        }
    }

    /** The video list link lists the seed video; tapping it opens the viewer. */
    @Test
    fun videoListShowsTheVideoAndOpensTheViewer() {
        launchMain("vellenor://videoList").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Night Harbor trailer"))
            val list = (activity.currentFragment() as VideoListFragment).binding.videoList
            // findViewHolderForAdapterPosition is null until row 0 is laid out; waiting for its
            // title above ensures it is.
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.video_thumbnail).performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.videoViewerFragment }
            assertEquals(R.id.videoViewerFragment, activity.navController.currentDestination?.id)
        }
    }

    /**
     * Same wait as in the first event test: a WebFragment that has loaded a URL.
     */
    private fun MainActivity.awaitWebPage(): WebFragment =
        awaitValue { (currentFragment() as? WebFragment)?.takeIf { shadowOf(it.binding.webView).lastLoadedUrl != null } }!!

    /** The next view intent the app starts (the launch's permission request passed over), null after 20 s. */
    private fun MainActivity.awaitStartedView(): Intent? {
        var view: Intent? = null
        // nextStartedActivity removes each intent it returns, so non-view intents are dropped on
        // the way; the elvis keeps a found intent across later polls.
        waitFor { view = view ?: shadowOf(this).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }; view != null }
        return view
    }

    /**
     * A GET request with no headers, a user gesture and no redirect; only the URL and the
     * main-frame flag vary.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * The NavHost's child manager tracks the current destination as its primary navigation
     * fragment; null before the host is attached.
     */
    private fun MainActivity.currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navigation_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun MainActivity.awaitText(text: String) = awaitValue { window.decorView.findShownTextView(text) }

    /**
     * Depth-first search returning the first TextView whose text matches exactly and that is
     * shown; hidden copies and other views give null.
     */
    private fun View.findShownTextView(text: String): View? = when (this) {
        is android.widget.TextView -> takeIf { it.text?.toString() == text && it.isShown }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findShownTextView(text) }
        else -> null
    }
}
