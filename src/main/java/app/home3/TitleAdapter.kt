/*
 * List adapter for main theme titles, each using the item_main_main_theme_title layout; the diff
 * callback and viewTypeOf both cast items, so other ListItem types throw.
 */
package app.home3

import app.analytics.event.MainThemeTitleItem
import app.list.BaseBindingListAdapter
import app.list.ListItem
import app.list.ModelDiffCallback
import com.vellenor.R

class TitleAdapter : BaseBindingListAdapter<ListItem>(object : ModelDiffCallback<ListItem>() {
  override fun areItemsTheSame(old: ListItem, new: ListItem): Boolean {
    old as MainThemeTitleItem
    new as MainThemeTitleItem

    return false
  }
}) {
  override fun viewTypeOf(item: ListItem): Int {
    return when (item as MainThemeTitleItem) {
      else -> R.layout.item_main_main_theme_title
    }
  }
}
