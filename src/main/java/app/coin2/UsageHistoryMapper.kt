package app.coin2

import com.vellenor.data.remote.model.response.UsageHistoryResponse

object UsageHistoryMapper : iu.i_2<List<UsageHistoryResponse>, List<ListItem.UsageItem>> {
    override fun apply(t: List<UsageHistoryResponse>): List<ListItem.UsageItem> {
        // One UsageItem per response, in the same order. An empty history gives an empty list.
        return t.map { ListItem.UsageItem(it) }
    }
}
