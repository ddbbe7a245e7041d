/*
 * States emitted to the purchase screen: list contents per tab, coin balance, dialogs, billing
 * connection and the product chosen for purchase. The mappers in this package build several of
 * them from events or response lists.
 */
package app.coin2

sealed class PurchaseState {
    data class InitializeTabState(val coinTabType: TabType) : PurchaseState() {
        /**
         * With no arguments, the initial tab is Product.
         */
        constructor() : this(TabType.Product)
    }

    data class PurchaseItemsState(val items: List<ListItem.PurchaseItem>) : PurchaseState()
    data class UsageItemsState(val items: List<ListItem.UsageItem>) : PurchaseState()
    /**
     * Balance that CoinLimitFilter adds a clicked product's coins to before checking the 5000
     * limit.
     */
    data class CoinState(val count: Int) : PurchaseState()
    data class CampaignItemsState(val items: List<ListItem.CampaignItem>) : PurchaseState()
    data class AlertDialogState(val message: String) : PurchaseState()
    data class PurchaseProductState(val productId: String) : PurchaseState()
    data class InAppProductIdsState(val items: List<String>) : PurchaseState()
    data class ConnectionState(val isConnected: Boolean) : PurchaseState()
    data class ProductItemsState(val items: List<ListItem.ProductItem>) : PurchaseState()
}
