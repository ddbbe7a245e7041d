/*
 * Groups one tag's result rows, keyed by the tag's name.
 */
package app.search

import app.list.BaseListItem
import com.vellenor.data.local.entity.SearchTag

data class TagSearchResultTagItem(val searchTag: SearchTag, val items: List<ListItem>) :
    BaseListItem(searchTag.tag)
