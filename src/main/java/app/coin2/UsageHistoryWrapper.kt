/*
 * Wraps the usage list items in the state object published to the usage history LiveData.
 */
package app.coin2

import app.coin2.PurchaseState.UsageItemsState

object UsageHistoryWrapper : io.reactivex.rxjava3.functions.Function<List<ListItem.UsageItem>, UsageItemsState> {
    override fun apply(t: List<ListItem.UsageItem>): UsageItemsState {
        return UsageItemsState(t)
    }
}
