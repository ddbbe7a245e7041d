/*
 * List adapter for sub-theme items that maps the Title item to the sub-theme title layout.
 */
package app.home3

import app.analytics.event.SubThemeItem
import app.list.BaseBindingListAdapter
import com.vellenor.R

class SubThemeTitleLayout : BaseBindingListAdapter<SubThemeItem>() {
    override fun viewTypeOf(item: SubThemeItem) = when (item) {
        is SubThemeItem.Title -> R.layout.item_main_sub_theme_title
    }
}
