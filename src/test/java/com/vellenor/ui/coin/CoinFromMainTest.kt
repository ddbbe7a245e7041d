package com.vellenor.ui.coin

import com.vellenor.R
import com.vellenor.testing.AppTest
import com.vellenor.testing.launchMain
import com.vellenor.ui.account.awaitComposeText
import com.vellenor.ui.account.awaitScreen
import com.vellenor.ui.account.signInReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 40 from MainActivity: the coin link opens the coin screen, as a reader reaches it. */
class CoinFromMainTest : AppTest() {

    /** Job 40: no store answers here, so the shop hides its products and no coin is granted. */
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
}
