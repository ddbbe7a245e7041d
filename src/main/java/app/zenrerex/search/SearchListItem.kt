/*
 * Models the rows of a search list as one sealed hierarchy whose name serves as both the ListItem
 * key and the itemId. Only history rows take their name from data; every other row kind uses a
 * fixed name, so all user rows share the id userItem, and the same holds for tags, headers and
 * empty rows.
 */
package app.zenrerex.search

import app.list.ListItem
import com.vellenor.data.local.entity.IntegratedSearchHistory
import com.vellenor.data.remote.model.response.GalmeRioUserResponse
import com.vellenor.data.remote.model.response.PostTagResponse

sealed class SearchListItem(
    val name: String
) : ListItem(name) {

    fun itemId(): String = name

    /**
     * Two history entries with the same name get the same id.
     */
    data class HistoryItem(
        val history: IntegratedSearchHistory
    ) : SearchListItem(history.name)

    data class HeaderItem(
        val type: SearchTarget,
        val shouldShowMoreButton: Boolean
    ) : SearchListItem("headerItem")

    data class UserItem(
        val user: GalmeRioUserResponse,
    ) : SearchListItem("userItem")

    data class PostTagItem(
        val postTags: PostTagResponse,
    ) : SearchListItem("postTagItem")

    data class EmptyItem(
        val type: SearchTarget
    ) : SearchListItem("emptyItem")

    data class SingleEmptyItem(val type: SearchTarget) : SearchListItem("singleEmptyItem")

    object DividerItem : SearchListItem("dividerItem")
}
