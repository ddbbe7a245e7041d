/*
 * Rx mapping function that takes a clicked product paired with the coin balance and keeps only the
 * product id.
 */
package app.coin2

import io.reactivex.rxjava3.functions.Function

object PurchaseProductMapper : Function<Pair<PurchaseEvent.ProductClickedEvent, PurchaseState.CoinState>, PurchaseState.PurchaseProductState> {
    override fun apply(event: Pair<PurchaseEvent.ProductClickedEvent, PurchaseState.CoinState>): PurchaseState.PurchaseProductState =
        PurchaseState.PurchaseProductState(event.first.productId)
}
