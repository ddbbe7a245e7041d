/*
 * Wraps the campaign history list items in the state object that the campaign list observes.
 */
package app.coin2

import app.coin2.PurchaseState.CampaignItemsState

object PurchaseHistoryWrapper : io.reactivex.rxjava3.functions.Function<List<ListItem.CampaignItem>, CampaignItemsState> {
    override fun apply(t: List<ListItem.CampaignItem>): CampaignItemsState {
        return CampaignItemsState(t)
    }
}
