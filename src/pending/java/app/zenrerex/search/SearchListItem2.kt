/*
 * Defines the list rows for search results: a header, user, post tag, two empty variants and a
 * divider. Each row passes a fixed label to ListItem and returns it from getLabel.
 */
package app.zenrerex.search

import app.list.ListItem
import com.vellenor.data.remote.model.response.PostTagResponse
import com.vellenor.data.remote.model.response.GalmeRioUserResponse

sealed class SearchListItem2(private val label: String) : ListItem(label) {

    override fun getLabel(): String = label

    /**
     * Data class equality uses only these fields, so the label plays no part in it.
     */
    data class HeaderItem(
        val type: SearchTarget,
        val shouldShowMoreButton: Boolean
    ) : SearchListItem2("headerItem")

    data class UserItem(
        val user: GalmeRioUserResponse,
    ) : SearchListItem2("userItem")

    data class PostTagItem(
        val postTags: PostTagResponse,
    ) : SearchListItem2("postTagItem")

    data class EmptyItem(
        val type: SearchTarget
    ) : SearchListItem2("emptyItem")

    /**
     * Its label differs from EmptyItem's, so the two empty rows can be told apart by label.
     */
    data class SingleLineEmptyItem(val type: SearchTarget) : SearchListItem2("singleEmptyItem")

    /**
     * A single shared instance, so every divider row is the same object.
     */
    object DividerItem : SearchListItem2("dividerItem")
}
