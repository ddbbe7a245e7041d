/*
 * Narrows a product list to the products whose ids appear in the in-app id list.
 */
package coin

import app.coin2.PurchaseState
import com.vellenor.ui.coin.CoinViewModel
import io.reactivex.rxjava3.functions.BiFunction

class CoinListFilter(val viewModel: CoinViewModel) :
    BiFunction<PurchaseState.ProductItemsState, PurchaseState.InAppProductIdsState, PurchaseState.ProductItemsState> {

    /**
     * The result keeps productList's order, not the id list's. For example, products A, B, C with
     * ids [C, A] give [A, C]. An empty id list gives an empty result.
     */
    override fun apply(
        productList: PurchaseState.ProductItemsState,
        productIdsList: PurchaseState.InAppProductIdsState
    ): PurchaseState.ProductItemsState =
        PurchaseState.ProductItemsState(
            productList.items.filter { product ->
                product.id in productIdsList.items
            }
        )
}
