package app.ui.filter

import app.item.ListItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

/**
 * Every item is rendered with the same layout, whatever its type or content.
 */
internal class FilterItemDelegate : BaseBindingListAdapter(0) {
    override fun viewTypeOf(item: ListItem): Int = R.layout.item_filter
}
