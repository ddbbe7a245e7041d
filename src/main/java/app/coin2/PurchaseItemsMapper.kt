package app.coin2

import iu.i_2

/**
 * Wraps the purchase list unchanged, so an empty list still produces a PurchaseItems state.
 */
object PurchaseItemsMapper : i_2<List<ListItem.Purchase>, PurchaseState> {
    override fun apply(items: List<ListItem.Purchase>): PurchaseState =
        PurchaseState.PurchaseItems(items)
}
