/*
 * Builds the search screen list from a pair of saved keywords and search tags. Each keyword
 * becomes a KeywordItem in one container, and each tag becomes a DefaultSearchTagEntry in another.
 */
package search

import com.vellenor.data.local.entity.SearchKeyword
import com.vellenor.data.local.entity.SearchTag
import search.SearchKeywords.KeywordItem
import search.SearchListItem.KeywordContainerItem
import search.SearchListItem.TagContainerItem
import search.SearchTags.SearchTagEntry.DefaultSearchTagEntry

object ToSearchItemsMapper : iu.i_2<Any?, Any?> {
    override fun apply(data: Any?): Any? {
        data as Pair<List<SearchKeyword>, List<SearchTag>>
        val items: MutableList<SearchListItem> = ArrayList()
        // A container is added only when its source list is non-empty, so the result holds zero,
        // one or two items. When both are present, keywords come first.
        data.first
            .takeIf { it.isNotEmpty() }
            ?.map(::KeywordItem)
            ?.let { KeywordContainerItem(it) }
            ?.also { items.add(it) }
        data.second
            .takeIf { it.isNotEmpty() }
            ?.map(::DefaultSearchTagEntry)
            ?.let { TagContainerItem(it) }
            ?.also { items.add(it) }
        return items
    }
}
