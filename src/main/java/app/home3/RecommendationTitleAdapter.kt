/*
 * Binds recommendation titles to one layout, with a diff callback whose areItemsTheSame returns
 * false for every pair.
 */
package app.home3

import app.list.ListItem
import com.vellenor.R
import app.analytics.event.RecommendationItem
import app.list.BaseBindingListAdapter
import app.list.ModelDiffCallback

class RecommendationTitleAdapter : BaseBindingListAdapter<ListItem>(
    object : ModelDiffCallback<ListItem>() {
        override fun areItemsTheSame(oldModel: ListItem, newModel: ListItem): Boolean {
            oldModel as RecommendationItem
            newModel as RecommendationItem
            // Each submitList therefore treats all old rows as removed and all new rows as
            // inserted; the casts above throw for any other model type.
            return false
        }
    }
) {
    override fun viewTypeOf(model: ListItem): Int {
        model as RecommendationItem
        return R.layout.item_main_recommendation_title
    }
}
