package app.coin2

/**
 * InAppProductIds and BillingClientConnection carry the same fields as the events of the same
 * name.
 */
sealed class PurchaseState {
    data class InitializeTab(val coinTabType: TabType) : PurchaseState() {
        /**
         * The no-argument form opens on the Product tab.
         */
        constructor() : this(TabType.Product)
    }

    data class PurchaseItems(val items: List<ListItem.Purchase>) : PurchaseState()
    data class UsageItems(val items: List<ListItem.Usage>) : PurchaseState()
    data class Coin(val count: Int) : PurchaseState()
    data class CampaignItems(val items: List<ListItem.Campaign>) : PurchaseState()
    data class ShowAlertDialogState(val message: String) : PurchaseState()
    data class PurchaseProduct(val productId: String) : PurchaseState()
    data class InAppProductIds(val items: List<String>) : PurchaseState()
    data class BillingClientConnection(val isConnected: Boolean) : PurchaseState()
    data class ProductItems(val items: List<ListItem.Product>) : PurchaseState()
}
