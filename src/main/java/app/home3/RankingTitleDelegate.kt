/*
 * List adapter that renders every RankingItem with the item_main_ranking_title layout, using the
 * base adapter to create holders.
 */
package app.home3

import app.analytics.event.RankingItem as RankingTitleItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

class RankingTitleDelegate: BaseBindingListAdapter<RankingTitleItem>() {
    override fun viewTypeOf(item: RankingTitleItem): Int {
        return R.layout.item_main_ranking_title
    }
}
