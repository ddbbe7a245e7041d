/*
 * Adapter for the title list that maps each row kind to a layout id and uses that id as the view
 * type when it creates holders.
 */
package titlelist

import androidx.databinding.ViewDataBinding
import app.list.BaseBindingListAdapter
import app.list.BindingViewHolder
import app.titlelist.flow.TitleListAction
import com.vellenor.R
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel
import app.databinding.ExpandableListBinding

class TitleListDelegate : BaseBindingListAdapter<TitleListAction>() {
    override fun createViewHolder(parent: ViewDataBinding, viewType: Int): BindingViewHolder<TitleListAction> {
        return when (viewType) {
            // Only the recommended block gets its own holder, which pages its titles; the
            // adapter's view model is cast to the title list view model, so any other view model
            // fails here.
            R.layout.item_titlelist_recommend_container -> RecommendContainerHolder(parent as ExpandableListBinding, viewModel as TitleListTitleViewModel)
            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun viewTypeOf(item: TitleListAction): Int = when (item) {
        is TitleListAction.RecommendedTitleItems -> R.layout.item_titlelist_recommend_container
        is TitleListAction.TitleItems -> R.layout.item_titlelist_title
        is TitleListAction.DayTitleGuide -> R.layout.item_titlelist_title_guide
        is TitleListAction.Filter -> R.layout.item_titlelist_filter
        else -> R.layout.item_search_empty
    }
}
