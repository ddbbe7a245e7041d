/*
 * Turns each campaign history response into a campaign list item, keeping the same order; an empty
 * list gives an empty list.
 */
package app.coin2

import com.vellenor.data.remote.model.response.CampaignHistoryResponse

object CampaignHistoryMapper : io.reactivex.rxjava3.functions.Function<List<CampaignHistoryResponse>, List<ListItem.CampaignItem>> {
    override fun apply(t: List<CampaignHistoryResponse>): List<ListItem.CampaignItem> {
        return t.map { ListItem.CampaignItem(it) }
    }
}
