/*
 * Carries the product ids from an in-app product ids event into the state object the screen
 * observes.
 */
package app.coin2

import app.coin2.PurchaseState.InAppProductIdsState

object PurchaseStateMapper : io.reactivex.rxjava3.functions.Function<PurchaseEvent.InAppProductIdsEvent, InAppProductIdsState> {
    override fun apply(t: PurchaseEvent.InAppProductIdsEvent): InAppProductIdsState {
        return InAppProductIdsState(t.productIds)
    }
}
