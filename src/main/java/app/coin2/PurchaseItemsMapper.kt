package app.coin2

import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the purchase list unchanged, so an empty list still produces a PurchaseItems state.
 */
object PurchaseItemsMapper : Function<List<ListItem.Purchase>, PurchaseState> {
    override fun apply(items: List<ListItem.Purchase>): PurchaseState =
        PurchaseState.PurchaseItemsState(items)
}
