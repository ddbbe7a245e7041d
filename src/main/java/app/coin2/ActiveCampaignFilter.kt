/*
 * Passes a billing connection event only when it reports being disconnected.
 */
package app.coin2

object ActiveCampaignFilter : io.reactivex.rxjava3.functions.Predicate<PurchaseEvent.BillingConnectionEvent> {
    override fun test(t: PurchaseEvent.BillingConnectionEvent): Boolean {
        return !t.isConnected
    }
}
