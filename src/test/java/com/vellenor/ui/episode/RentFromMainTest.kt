package com.vellenor.ui.episode

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import ads.AdManager
import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitText
import com.vellenor.testing.awaitValue
import com.vellenor.testing.launchMain
import com.vellenor.testing.waitFor
import com.vellenor.testing.finger
import com.vellenor.testing.pressBack
import com.vellenor.ui.account.awaitDialog
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.confirm
import com.vellenor.ui.account.shown
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.account.tap
import com.vellenor.ui.title.scrollToEpisode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The episode viewer's rent: a paid episode that the reader has not charged, against the stand-in, which
 * locks it with the codes the app's rent flow waits for and charges coins from the reader's balance.
 */
class RentFromMainTest : AppTest() {

    /**
     * The reader (15 coins) taps the paid episode 202 in its title's list: the rent dialog shows the
     * reader's coins and the price; renting charges 2 coins at the stand-in and opens the episode's cuts.
     */
    @Test
    fun readerRentsAndReadsAPaidEpisode() {
        signInReader()
        launchMain("vellenor://title/2").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Salt and Paper"))
            activity.scrollToEpisode(202).tap("Episode 2. Crust")
            awaitDialog("Notification settings")?.confirm()
            assertNotNull("the reader's coins show", composeDialogNode("15"))
            tapInComposeDialog(activity.getString(R.string.rent_episode_button, 2, 0))

            val viewer = awaitValue { activity.shown as? EpisodeFragment }!!
            val cuts = awaitValue { viewer.binding.rvEpisode.adapter?.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == R.layout.item_episode_image_vertical } }?.takeIf { it > 0 } }
            assertEquals("episode 202's two cuts show", 2, cuts)
            assertEquals("2 coins used.", ShadowToast.getTextOfLatestToast())
            assertEquals(1, backend.received("POST /users/episodes/202/charge").size)
            val coins = component.authUseCase.get().fetchCoins().awaitFirst() as ResponseResult.Success
            assertEquals("the stand-in took 2 of 15 coins", 13, coins.data.sumOf { it.count })
        }
    }

    /**
     * A reader with 5 coins (the seed's renter) opens paid episode 202's link: the viewer's purchase sheet
     * offers the rent; renting charges 2 coins at the stand-in and the viewer reads the episode again and shows its cuts.
     */
    @Test
    fun readerRentsAPaidEpisodeInTheViewer() {
        signIn("renter@vellenor.test", "Renter!2468")
        component.imageLoader.get().fetchMe().awaitFirst()
        val charges = backend.received("POST /users/episodes/202/charge").size
        launchMain("vellenor://episode/202").use { controller ->
            val activity = controller.get()
            assertNotNull("the reader's coins show", composeDialogNode("5"))
            tapInComposeDialog(activity.getString(R.string.rent_episode_button, 2, 0))
            val viewer = awaitValue { activity.shown as? EpisodeFragment }!!
            val cuts = awaitValue { viewer.binding.rvEpisode.adapter?.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == R.layout.item_episode_image_vertical } }?.takeIf { it > 0 } }
            assertEquals("episode 202's two cuts show", 2, cuts)
            assertEquals("one charge", charges + 1, backend.received("POST /users/episodes/202/charge").size)
            val coins = component.authUseCase.get().fetchCoins().awaitFirst() as ResponseResult.Success
            assertEquals("the stand-in took 2 of 5 coins", 3, coins.data.sumOf { it.count })
        }
    }

    /**
     * A reader without coins opens the paid episode's link: the viewer's purchase sheet shows their coins and
     * the price, as title detail's does, with Buy coins and Cancel; Buy coins, by finger, opens the coin shop.
     * Back returns to the viewer, which stays (no sheet, no coin shop again); the next Back closes the app.
     */
    @Test
    fun readerWithoutCoinsIsOfferedTheCoinShop() {
        signIn("newcomer@vellenor.test", "Newcomer!2468")
        component.imageLoader.get().fetchMe().awaitFirst()
        val charges = backend.received("POST /users/episodes/202/charge").size
        launchMain("vellenor://episode/202").use { controller ->
            val activity = controller.get()
            fun line(name: Int, coins: Int) = activity.getString(name) + " : " + activity.getString(R.string.count_with_unit, "$coins")
            assertNotNull("the reader's coins show", composeDialogNode(line(R.string.current_own_coin, 0)))
            assertNotNull("the price shows", composeDialogNode(line(R.string.needed_coin, 2)))
            assertNotNull("a cancel", composeDialogNode(activity.getString(R.string.cancel), clickable = true))
            assertTrue(backend.received("GET /episodes/202/chargeInfo").isNotEmpty())
            fingerInComposeDialog(activity.getString(R.string.go_purchase_coin))
            assertNotNull("the coin shop opens", activity.awaitScreen(R.id.coinFragment))

            activity.pressBack()
            val end = System.currentTimeMillis() + 3_000
            waitFor { System.currentTimeMillis() > end }
            assertTrue("Back shows the viewer and it stays", activity.shown is EpisodeFragment)
            assertTrue("no sheet again", ShadowDialog.getShownDialogs().none { it.isShowing })
            activity.pressBack()
            assertTrue("the next Back closes the app", activity.isFinishing)
            assertEquals("nothing charged", charges, backend.received("POST /users/episodes/202/charge").size)
        }
    }

    /**
     * The reader opens the link of episode 103, locked but open to an ad: the viewer's dialog
     * offers the ad, whose load fails here (the app's failure branch); its confirm has no loaded ad
     */
    @Test
    fun theViewersAdDialogUnlocksNothingWithoutAnAd() {
        signInReader()
        launchMain("vellenor://episode/103").use { controller ->
            val activity = controller.get()
            assertNotNull("the ad dialog shows", composeDialogNode(activity.getString(R.string.episode_rent_available)))
            waitFor { AdManager.loadState == AdManager.AdLoadState.ERROR }
            tapInComposeDialog(activity.getString(R.string.confirm))
            val end = System.currentTimeMillis() + 2_000
            waitFor { System.currentTimeMillis() > end }
            val viewer = activity.shown as EpisodeFragment
            assertEquals("no cuts show", 0, viewer.binding.rvEpisode.adapter?.let { a -> (0 until a.itemCount).count { a.getItemViewType(it) == R.layout.item_episode_image_vertical } } ?: 0)
            assertTrue("no ad ticket", backend.received("POST /ad-tickets").isEmpty())
            assertTrue("nothing charged", backend.received("POST /users/episodes/103/charge").isEmpty())
        }
    }

    /**
     * The reader unfolds Night Harbor's previews and taps episode 103, open to an ad: the
     * rent dialog offers the ad. No ad loads here (the stand-in SDK reaches no ad server): after the
     * app's pause following the failed preload, the reader's tap loads it again and the app's failure
     * branch shows its error; no ad ticket is taken and nothing is charged.
     */
    @Test
    fun readerIsOfferedTheAdForAPreviewEpisodeInItsTitle() {
        signInReader()
        launchMain("vellenor://title/1").use { controller ->
            val activity = controller.get()
            assertNotNull(activity.awaitText("Night Harbor"))
            activity.scrollToEpisode(101).tap("1 preview episodes")
            activity.scrollToEpisode(103).tap("Episode 3. Signal fire")
            awaitDialog("Notification settings")?.confirm()
            val watchAd = activity.getString(R.string.rent_episode_ad_button)
            assertNotNull("the ad is offered", composeDialogNode(watchAd))
            waitFor { AdManager.loadState == AdManager.AdLoadState.NONE }
            tapInComposeDialog(watchAd)
            assertEquals(activity.getString(R.string.common_error_message), awaitValue { ShadowToast.getTextOfLatestToast() })
            assertTrue("no ad ticket", backend.received("POST /ad-tickets").isEmpty())
            assertTrue("nothing charged", backend.received("POST /users/episodes/103/charge").isEmpty())
        }
    }

    /** The node of the shown Compose dialog (merged, as the reader sees it) whose text holds [text]. */
    private fun composeDialogNode(text: String, clickable: Boolean = false): SemanticsNode? = awaitValue {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) }
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { node ->
                (!clickable || node.config.contains(SemanticsActions.OnClick)) &&
                    node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.contains(text) }
            }
    }

    /** A finger on the button with [text] in the shown Compose dialog, through the dialog's window. */
    private fun fingerInComposeDialog(text: String) {
        val bounds = (composeDialogNode(text, clickable = true) ?: error("no button \"$text\" in the dialog")).boundsInWindow
        ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView.finger(bounds.center.x, bounds.center.y)
    }

    private fun tapInComposeDialog(text: String) {
        val node = composeDialogNode(text, clickable = true) ?: error("no button \"$text\" in the dialog")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
