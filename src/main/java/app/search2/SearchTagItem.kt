/*
 * Serializable search tags keyed in lists by their tag string, typed as title-sort or
 * profile-image tags.
 */
package app.search2

import app.list.ListItem
import java.io.Serializable

sealed class SearchTagItem(open val tag: String) : ListItem(tag), Serializable {

    data class TitleSort(override val tag: String) : SearchTagItem(tag)

    data class ProfileImage(override val tag: String) : SearchTagItem(tag)
}
