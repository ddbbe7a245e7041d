/*
 * Wraps a tag response as a list item whose key is the string form of the tag's id.
 */
package pelvozo

import com.vellenor.data.remote.model.response.PostTagResponse
import app.list.ListItem

class PostTagItem(
    val tag: PostTagResponse
): ListItem(tag.id.toString()) {
    /**
     * Equality follows the wrapped tag alone, as hashCode does, so two items holding equal tags
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PostTagItem -> false
            else -> tag == other.tag
        }
    }

    override fun hashCode(): Int = tag.hashCode()

    override fun toString(): String = "ZenreRexPostWriteTagItems(tag=$tag)"
}
