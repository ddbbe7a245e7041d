/*
 * Rx mapping function that wraps a list of product rows, unchanged, in a ProductItemsState.
 */
package app.coin2

import io.reactivex.rxjava3.functions.Function

object ProductItemsMapper : Function<List<ListItem.ProductItem>, PurchaseState.ProductItemsState> {
    override fun apply(items: List<ListItem.ProductItem>): PurchaseState.ProductItemsState =
        PurchaseState.ProductItemsState(items)
}
