/*
 * Signs in, builds the coin and user repositories by hand from the test component, and wraps
 * CoinPurchaseViewModel in CoinViewModel, so that dispatching the Coin route reaches the purchase
 * use case. Product names are read once productListRequest holds a value. The verification answer
 * is captured from verifyPurchaseStream before the purchase event is dispatched.
 */
package app.coin2

import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.waitFor
import app.repository.CoinDataSourceImpl
import app.repository2.CoinRepositoryImpl
import app.repository2.UserRepositoryImpl
import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.ui.coin.CoinViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Coin shop: the view model, built on the real repositories against the backend
 * stand-in, lists the seed's products; a purchase token sent for the server-side check is not
 * verified.
 */
class CoinShopTest : AppTest() {

    @Test
    fun listsTheSeedProductsAndLeavesAPurchaseUnverified() {
        signIn()

        val coinRepository = CoinRepositoryImpl(CoinDataSourceImpl(component.remoteModule.provideCoinApi(component.retrofit.get())))
        val userRepository = UserRepositoryImpl(component.userDataSource.get(), component.userLocalSource.get())
        val purchase = CoinPurchaseViewModel(coinRepository, component.resourceProvider.get(), userRepository)
        val viewModel = CoinViewModel(purchase)

        viewModel.dispatchScreen(Route.Coin())
        waitFor { purchase.productListRequest.value != null }
        assertEquals(listOf("10 coins", "30 coins", "100 coins"), purchase.productListRequest.value!!.items.map { it.content.productName })

        // Subscribing before the dispatch keeps the first emission: take(1) ends the stream after
        // one result, and replay(1) holds that result for awaitFirst even if it arrives before
        // awaitFirst subscribes.
        val verified = purchase.verifyPurchaseStream.take(1).replay(1).autoConnect()
        verified.subscribe()
        purchase.dispatch(PurchaseEvent.VerifyPurchaseEvent("token-not-from-the-store", "coin_10"))
        val result = verified.awaitFirst()
        assertTrue("a purchase must not pass the server-side check: $result", result is ResponseResult.Error)
    }
}
