package com.vellenor.ui.coin

import android.view.View
import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitValue
import com.vellenor.testing.backThroughHomeCloses
import com.vellenor.testing.launchMain
import com.vellenor.testing.navController
import com.vellenor.testing.waitFor
import com.vellenor.ui.account.awaitComposeText
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.fingerTheArrow
import com.vellenor.ui.account.signInReader
import com.vellenor.ui.account.tapCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** From MainActivity: the coin link opens the coin screen, as a reader reaches it. */
class CoinFromMainTest : AppTest() {

    /** No store answers here, so the shop hides its products and no coin is granted. */
    @Test
    fun coinShopWithoutAStoreSellsNothing() {
        signInReader()
        launchMain("vellenor://coinList/shop").use { controller ->
            val activity = controller.get()
            activity.awaitScreen(R.id.coinFragment)
            assertNotNull(activity.awaitComposeText(application.getString(R.string.goodbye_coin)))
            assertTrue("the products were fetched", backend.received("GET /coins/products").isNotEmpty())
            assertNull("no product row", activity.awaitComposeText("1,200"))
            assertEquals(emptyList<String>(), backend.received("POST /coins/verify-purchase"))
        }
    }

    /** The purchases tab lists the seed's purchases; the card receipt of 502 shows its card. */
    @Test
    fun purchasesTabOpensTheCardReceipt() {
        signInReader()
        launchMain("vellenor://coinList/shop").use { controller ->
            val activity = controller.get()
            activity.awaitScreen(R.id.coinFragment)
            activity.tapCompose(text = application.getString(R.string.purchase_history))
            assertNotNull(activity.awaitComposeText("30 coins"))
            activity.tapCompose(text = application.getString(R.string.show_card_recepit))
            activity.awaitScreen(R.id.valvoRixFragment)
            assertNotNull(activity.awaitComposeText("Harbor Card"))
            // The receipt's top bar arrow shows the coin screen again, as Back does
            activity.fingerTheArrow()
            assertNotNull("the receipt's arrow shows the coin screen", activity.awaitScreen(R.id.coinFragment))
        }
    }

    /** A new reader (the seed's newcomer) has no free coins: the Free coins tab shows its empty view. */
    @Test
    fun freeCoinsTabShowsItsEmptyView() {
        signIn("newcomer@vellenor.test", "Newcomer!2468")
        component.imageLoader.get().fetchMe().awaitFirst()
        launchMain("vellenor://coinList/shop").use { controller ->
            val activity = controller.get()
            activity.awaitScreen(R.id.coinFragment)
            activity.tapCompose(text = application.getString(R.string.campaign_history))
            waitFor { backend.received("GET /coins/campaign-history").isNotEmpty() }
            assertNotNull("the empty Free coins tab shows its words", activity.awaitComposeText(application.getString(R.string.campaign_coin_empty)))
        }
    }

    /** Signed out, the coin link shows home's My tab; Back goes back as from a tab (home, warning), then closes the app. */
    @Test
    fun signedOutCoinLinkLeavesWithBack() {
        launchMain("vellenor://coinList/shop").use { controller ->
            val activity = controller.get()
            awaitValue { activity.findViewById<View>(R.id.rv_my_page) }!!
            assertTrue("the coin screen is not left under home",
                activity.navController.currentBackStack.value.none { it.destination.id == R.id.coinFragment })
            activity.backThroughHomeCloses()
        }
    }
}
