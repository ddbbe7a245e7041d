/*
 * Shows a finite list of FocusItem as an endless banner: the reported count is Integer.MAX_VALUE
 * and each position lookup is taken modulo realCount, so with three items position 7 maps to item
 * 1.
 */
package app.home3

import app.list.ListItem
import com.vellenor.R
import app.analytics.event.FocusItem
import app.list.BaseBindingAdapter

class FocusBannerAdapter : BaseBindingAdapter<ListItem>() {

    var realCount: Int = 0
        private set

    override fun getItem(position: Int): ListItem {
        return super.getItem(position % realCount) as FocusItem
    }

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position % realCount)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position % realCount)
    }

    override fun getItemType(model: ListItem): Int {
        model as FocusItem
        return R.layout.item_main_focus
    }

    fun setItems(newItems: ArrayList<FocusItem>) {
        // List equality compares elements, so an equal list leaves the items and realCount as they
        // were.
        if (items == newItems) {
            return
        }

        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()

        realCount = newItems.size
    }
}
