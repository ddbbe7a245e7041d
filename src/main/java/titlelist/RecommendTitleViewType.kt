/*
 * List adapter that shows every item with the recommended title layout, whatever its kind.
 */
package titlelist

import app.list.BaseBindingListAdapter
import app.titlelist.flow.TitleListAction
import com.vellenor.R

class RecommendTitleViewType : BaseBindingListAdapter<TitleListAction>() {
    override fun viewTypeOf(item: TitleListAction): Int = R.layout.item_titlelist_recommend_title
}
