package app.coin2

import app.coin2.PurchaseState.ProductItemsState
import com.vellenor.data.remote.model.response.VerifyPurchaseResponse

// Yields Unit when no listed product matches; such values are dropped downstream.
object ProductPurchaseMatcher : io.reactivex.rxjava3.functions.Function<Pair<VerifyPurchaseResponse, ProductItemsState>, Any> {
    override fun apply(t: Pair<VerifyPurchaseResponse, ProductItemsState>): Any {
        val (verifyPurchase, productItemsState) = t
        // Only the first item with a matching productId counts. Later items with the same id are
        // never reached.
        return productItemsState.items.find { it.content.productId == verifyPurchase.productId } ?: Unit
    }
}
