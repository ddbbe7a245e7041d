/*
 * Events sent into the purchase flow, from clicks, billing connection changes and tab switches to
 * receipt, toast and web page requests. Several are plain value holders that the mappers in this
 * package turn into matching PurchaseState values.
 */
package app.coin2

import app.nav.LegalLink

sealed class PurchaseEvent {
    object NoArgEvent : PurchaseEvent()
    data class ShowReceiptEvent(val purchaseId: Long) : PurchaseEvent()
    data class OpenWebPageClickedEvent(val url: LegalLink) : PurchaseEvent()
    data class InAppProductIdsEvent(val productIds: List<String>) : PurchaseEvent()
    data class BillingConnectionEvent(val isConnected: Boolean) : PurchaseEvent()
    /**
     * CoinLimitFilter adds coinCount to the current CoinState count and lets the click through
     * only while the sum is at most 5000.
     */
    data class ProductClickedEvent(
        val productId: String,
        val coinCount: Int,
        val productPrice: Number
    ) : PurchaseEvent()

    data class VerifyPurchaseEvent(
        val purchaseToken: String,
        val productId: String,
    ) : PurchaseEvent()

    data class ShowToastEvent(
        val message: String
    ) : PurchaseEvent()

    data class TabSelectedEvent(val tabType: TabType) : PurchaseEvent()
}
