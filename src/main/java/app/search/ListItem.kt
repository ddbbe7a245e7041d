/*
 * Defines search list rows keyed by their content: a count of 3 gives key "count-3", and a title
 * row gives "title-" plus its search id.
 */
package app.search

import app.list.BaseListItem
import com.vellenor.data.remote.model.response.SearchResponse

sealed class ListItem(private val key: String) : BaseListItem(key) {

    final override fun getKey(): String {
        return key
    }

    data class CountItem(val count: Int) : ListItem("count-$count")
    data class TitleItem(val search: SearchResponse) : ListItem("title-${search.id}")
}
