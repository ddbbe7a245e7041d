package app.coin2

import io.reactivex.rxjava3.functions.Function

/**
 * Keeps only the product id and drops the coin count, price and balance.
 */
object PurchaseProductMapper : i_2<Pair<PurchaseEvent.ProductClicked, PurchaseState.Coin>, PurchaseState> {
    override fun apply(event: Pair<PurchaseEvent.ProductClicked, PurchaseState.Coin>): PurchaseState =
        PurchaseState.PurchaseProduct(event.first.productId)
}
