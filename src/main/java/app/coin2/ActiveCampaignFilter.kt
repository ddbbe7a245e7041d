package app.coin2

object ActiveCampaignFilter : iu.j_2<PurchaseEvent.BillingConnectionEvent> {
    override fun test(t: PurchaseEvent.BillingConnectionEvent): Boolean {
        // Passes only disconnections, which then show the common error toast.
        return !t.isConnected
    }
}
