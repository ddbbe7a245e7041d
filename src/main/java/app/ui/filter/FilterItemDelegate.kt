/*
 * List adapter that gives every filter item the same view type, the item_filter layout.
 */
package app.ui.filter

import app.list.ListItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

internal class FilterItemDelegate : BaseBindingListAdapter<ListItem>() {
    override fun viewTypeOf(item: ListItem): Int = R.layout.item_filter
}
