/*
 * Picks a separate layout for count items and title items; the when has no else branch, so any new
 * subtype needs a case here.
 */
package app.tag.search

import app.list.BaseBindingListAdapter
import app.search.ListItem as TagSearchTitleItem
import com.vellenor.R

class TagSearchTitleLayoutResolver
    : BaseBindingListAdapter<TagSearchTitleItem>() {
    override fun viewTypeOf(item: TagSearchTitleItem): Int {
        return when (item) {
            is TagSearchTitleItem.CountItem -> R.layout.item_tag_search_result_title_count
            is TagSearchTitleItem.TitleItem -> R.layout.item_tag_search_result_title
        }
    }
}
