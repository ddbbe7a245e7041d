/*
 * Lists the sheet's actions with one row layout for every item, casting each item to MenuItem2
 * first.
 */
package app.hilt

import app.comment.menu.MenuItem2
import app.list.BaseBindingListAdapter
import app.list.ListItem
import com.vellenor.R

class MoreActionItemDelegate : BaseBindingListAdapter<ListItem>() {
    override fun viewTypeOf(item: ListItem): Int {
        // Any item that is not a MenuItem2 makes this cast throw ClassCastException.
        item as MenuItem2
        return R.layout.item_more_bottom_sheet_dialog
    }

}
