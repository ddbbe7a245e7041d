/*
 * Turns each usage history response into a usage list item, keeping the order; empty input stays
 * empty.
 */
package app.coin2

import com.vellenor.data.remote.model.response.UsageHistoryResponse

object UsageHistoryMapper : io.reactivex.rxjava3.functions.Function<List<UsageHistoryResponse>, List<ListItem.UsageItem>> {
    override fun apply(t: List<UsageHistoryResponse>): List<ListItem.UsageItem> {
        return t.map { ListItem.UsageItem(it) }
    }
}
