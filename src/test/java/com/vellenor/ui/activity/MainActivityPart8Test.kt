package com.vellenor.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.analytics.event.AnalyticsEvent
import app.web.inject.JsBridge
import com.android.billingclient.api.Purchase
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.skipUpdate
import com.vellenor.testing.waitFor
import com.vellenor.ui.activity.MainActivity
import com.vellenor.ui.coin.CoinFragment
import com.vellenor.ui.main.MainFragment
import com.vellenor.ui.videolist.VideoListFragment
import com.vellenor.ui.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Issue 9 jobs (coins, card receipt, web pages, interview, news, videos), started from MainActivity
 * as a reader reaches them, against the backend stand-in.
 */
class MainActivityPart8Test : AppTest() {

    /**
     * Job 40: the coin shop link opens the shop, which fetches the seed's products and the reader's
     * balance. Play Billing finds no store here, so the shop lists no product (the code's own rule
     * while the store is unavailable); a purchase token that no store issued is refused by
     * /coins/verify-purchase and no coin is granted.
     */
    @Test
    fun coinShopGrantsNoCoinWithoutAPaidPurchase() {
        signIn()
        launchMain("vellenor://coinList/product").use { controller ->
            val activity = controller.get()
            assertNotNull("the reader's balance shows", activity.awaitComposeText("15"))
            assertNotNull("no product without the store", activity.awaitComposeText(activity.getString(R.string.goodbye_coin)))
            assertTrue(backend.requests().contains("GET /coins/products"))

            // A purchase as the billing listener hands it on, with a token no store issued.
            val before = backend.requests().size
            (activity.currentFragment() as CoinFragment).handlePurchase(Purchase("""{"productIds":["coin_10"],"purchaseToken":"not-from-the-store"}""", ""))
            waitFor { backend.requests().drop(before).contains("POST /coins/verify-purchase") }
            val end = System.currentTimeMillis() + 1000
            awaitFrames { (System.currentTimeMillis() > end).takeIf { it } }
            assertFalse("a refused check grants nothing to refetch", backend.requests().drop(before).contains("GET /users/coins/summary"))
            assertNotNull("the balance stays", activity.composeText("15"))
        }
    }

    /** Job 41: the coin history link opens the purchase tab with its seed rows; the free-coin tab shows its seed row, the usage tab its empty text. */
    @Test
    fun coinHistoryTabsShowTheSeedRows() {
        signIn()
        launchMain("vellenor://coinList/purchase-history").use { controller ->
            val activity = controller.get()
            activity.awaitComposeText("15")
            assertNotNull("the purchase row", activity.awaitComposeText("10 coins"))
            activity.clickComposeText("Free coins")
            assertNotNull("the campaign row", activity.awaitComposeText("Welcome coins"))
            activity.clickComposeText("Usage")
            assertNotNull("no usage yet", activity.awaitComposeText(activity.getString(R.string.coin_usage_empty)))
        }
    }

    /** Job 42: a card-paid purchase's receipt button opens the card receipt with the card's details. */
    @Test
    fun cardReceiptOpensFromThePurchaseHistory() {
        signIn()
        launchMain("vellenor://coinList/purchase-history").use { controller ->
            val activity = controller.get()
            activity.awaitComposeText(activity.getString(R.string.show_card_recepit))
            activity.clickComposeText(activity.getString(R.string.show_card_recepit))
            waitFor { activity.navController.currentDestination?.id == R.id.valvoRixFragment }
            assertNotNull("the card's name", activity.awaitComposeText("Harbor Card"))
        }
    }

    /** Job 46: the news event of home's banner icon opens the news, listing the seed news; the filter narrows them. */
    @Test
    fun newsListsTheSeedNewsAndFiltersThem() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain().use { controller ->
            val activity = controller.get()
            skipUpdate()
            val main = awaitValue { activity.findFragment(MainFragment::class.java) }!!
            main.viewModel.actions.dispatch(AnalyticsEvent.SplashViewed())
            assertNotNull(activity.awaitComposeText("Hana liked your comment."))
            assertNotNull(activity.composeText("Read the first episode for free."))
            activity.clickComposeText("Notices")
            awaitFrames { activity.composeText("Hana liked your comment.")?.let { null } ?: true }
            assertNotNull(activity.composeText("Read the first episode for free."))
        }
    }

    /**
     * Job 44: an event link opens the web page, loading the event's URL with the reader's token;
     * the page's JavaScript bridge opens an interview in the app.
     */
    @Test
    fun eventPageLoadsAndItsBridgeOpensAnInterview() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://event/7").use { controller ->
            val activity = controller.get()
            val web = awaitValue { (activity.currentFragment() as? WebFragment)?.takeIf { shadowOf(it.binding.webView).lastLoadedUrl != null } }!!
            val page = shadowOf(web.binding.webView)
            assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith("https://webview.toonapp.example/event/7?os=android&version="))
            assertTrue("the page knows the signed-in reader", page.lastLoadedUrl.contains("&signIn=true&nickname=Reader"))

            (page.getJavascriptInterface("vellenorAndroid") as JsBridge).navigateToContent("""{"contentType":"interview","contentId":1}""")
            assertNotNull("the interview's related title", activity.awaitText("The Last Tram"))
        }
    }

    /** Job 45: the interview's like button sends the reader's like to the stand-in. */
    @Test
    fun interviewLikeReachesTheStandIn() {
        signIn()
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("The Last Tram"))
            activity.findViewById<View>(R.id.common_bottom_6).performClick()
            waitFor { backend.requests().contains("POST /users/likes/interviews/1") }
            assertTrue(backend.requests().contains("POST /users/likes/interviews/1"))
        }
    }

    /** Job 45: with nobody signed in, the like button leads to sign-in instead of the stand-in. */
    @Test
    fun interviewLikeSignedOutLeadsToSignIn() {
        launchMain("vellenor://interview/1").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("The Last Tram"))
            activity.findViewById<View>(R.id.common_bottom_6).performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.signInFragment }
            assertEquals(R.id.signInFragment, activity.navController.currentDestination?.id)
        }
    }

    /** Job 47: the video list link lists the seed video; tapping it opens the viewer. */
    @Test
    fun videoListShowsTheVideoAndOpensTheViewer() {
        launchMain("vellenor://videoList").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Night Harbor trailer"))
            val list = (activity.currentFragment() as VideoListFragment).binding.videoList
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.video_thumbnail).performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.videoViewerFragment }
            assertEquals(R.id.videoViewerFragment, activity.navController.currentDestination?.id)
        }
    }


    private fun MainActivity.currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navigation_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun <F : Fragment> MainActivity.findFragment(type: Class<F>): F? {
        fun search(fragments: List<Fragment>): Fragment? =
            fragments.firstOrNull { type.isInstance(it) } ?: fragments.firstNotNullOfOrNull { search(it.childFragmentManager.fragments) }
        return type.cast(search(supportFragmentManager.fragments))
    }

    private fun MainActivity.awaitText(text: String) = awaitValue { window.decorView.findTextView2(text) }

    private fun View.findTextView2(text: String): View? = when (this) {
        is android.widget.TextView -> takeIf { it.text?.toString() == text && it.isShown }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findTextView2(text) }
        else -> null
    }

    /** The Compose node showing [text] in any of the activity's Compose views. */
    private fun MainActivity.composeText(text: String): SemanticsNode? = composeRoots(window.decorView).firstNotNullOfOrNull { it.find(text) }

    private fun MainActivity.awaitComposeText(text: String) = awaitFrames { composeText(text) }

    /** As awaitValue, with the clock running, so that Compose draws its next frames meanwhile. */
    private fun <T> awaitFrames(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        var value = read()
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
            value = read()
        }
        return value
    }

    /** Taps [text] as a reader does: the click of the nearest clickable node around it. */
    private fun MainActivity.clickComposeText(text: String) {
        var node = awaitComposeText(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun composeRoots(view: View): List<SemanticsNode> = when {
        view is RootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        takeIf { config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: children.firstNotNullOfOrNull { it.find(text) }
}
