/*
 * Hides the product items while billing is disconnected.
 */
package coin

import app.coin2.PurchaseState
import com.vellenor.ui.coin.CoinViewModel
import io.reactivex.rxjava3.functions.BiFunction

class ViewStateCombiner(val viewModel: CoinViewModel) :
    BiFunction<PurchaseState.ConnectionState, PurchaseState.ProductItemsState, PurchaseState.ProductItemsState> {

    /**
     * When connected, the same productItemsState object is returned unchanged; when disconnected,
     * a new state with an empty list replaces it, whatever items it held.
     */
    override fun apply(
        connectionState: PurchaseState.ConnectionState,
        productItemsState: PurchaseState.ProductItemsState
    ): PurchaseState.ProductItemsState =
        if (connectionState.isConnected) productItemsState else PurchaseState.ProductItemsState(emptyList())
}
