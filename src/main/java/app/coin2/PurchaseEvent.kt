package app.coin2

import app.nav.LegalLink

/**
 * Events on the coin screen. NoArgEvent is a single object, so every emission of it compares
 * equal.
 */
sealed class PurchaseEvent {
    object NoArgEvent : PurchaseEvent()
    data class ShowReceipt(val purchaseId: Long) : PurchaseEvent()
    data class OpenWebPageClicked(val url: LegalLink) : PurchaseEvent()
    data class InAppProductIds(val items: List<String>) : PurchaseEvent()
    data class BillingClientConnection(val isConnected: Boolean) : PurchaseEvent()
    /**
     * coinCount is added to the current balance by CoinLimitFilter before a purchase can go ahead.
     */
    data class ProductClicked(
        val productId: String,
        val coinCount: Int,
        val productPrice: Number
    ) : PurchaseEvent()

    data class VerifyPurchase(
        val purchaseToken: String,
        val productId: String,
    ) : PurchaseEvent()

    data class ShowToastByGoogleBillingResponse(
        val message: String
    ) : PurchaseEvent()

    data class TabSelected(val type: TabType) : PurchaseEvent()
}
