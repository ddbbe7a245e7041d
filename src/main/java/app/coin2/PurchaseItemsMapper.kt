/*
 * Rx mapping function that wraps a list of purchase rows, unchanged, in a PurchaseItemsState.
 */
package app.coin2

import io.reactivex.rxjava3.functions.Function

object PurchaseItemsMapper : Function<List<ListItem.PurchaseItem>, PurchaseState.PurchaseItemsState> {
    override fun apply(items: List<ListItem.PurchaseItem>): PurchaseState.PurchaseItemsState =
        PurchaseState.PurchaseItemsState(items)
}
