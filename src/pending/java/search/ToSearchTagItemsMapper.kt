/*
 * Builds a list of an EmptySearchListItem(0) followed by one tag container, which wraps every tag
 * as an EmptySearchTagEntry.
 */
package search

import com.vellenor.data.local.entity.SearchTag
import search.SearchListItem.TagContainerItem
import search.SearchTags.SearchTagEntry.EmptySearchTagEntry

object ToSearchTagItemsMapper : iu.i_2<Any?, Any?> {
    override fun apply(data: Any?): Any? {
        return mutableListOf<SearchListItem>()
            .also { items ->
                (data as List<SearchTag>)
                    .map(::EmptySearchTagEntry)
                    .let { TagContainerItem(it) }
                    .also { items.add(it) }
                // Inserting at index 0 after the container is added puts the empty item ahead of
                // it. The container is added even when the tag list is empty.
                items.add(0, SearchListItem.EmptySearchListItem(0))
            }
    }
}
