package app.coin2

import coin.CoinViewState.InAppProductIdsState

object PurchaseStateMapper : iu.i_2<PurchaseEvent.InAppProductIdsEvent, InAppProductIdsState> {
    override fun apply(t: PurchaseEvent.InAppProductIdsEvent): InAppProductIdsState {
        // The product ids are forwarded exactly as given, with no deduplication or filtering.
        return InAppProductIdsState(t.productIds)
    }
}
