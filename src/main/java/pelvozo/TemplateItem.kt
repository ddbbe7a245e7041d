/*
 * Models the template choices as a sealed pair, None with blank image fields and a zero ratio and
 * Template with image URLs and a ratio; both hand their values to the base, whose list key is the
 * id as text.
 */
package pelvozo

import app.list.KeyedListItem as ListItem

sealed class TemplateItem(
    open val id: Long,
    open val selected: Boolean,
    open val imageUrl: String,
    open val imageRatio: Float,
    open val thumbnailImageUrl: String
) : ListItem(id.toString()) {
    /**
     * Defaults to id -1 and unselected, so None() is keyed "-1"; TemplateSelector falls back to
     * this value when a click matches no item.
     */
    data class None(
        override val id: Long = -1,
        override val selected: Boolean = false
    ) : TemplateItem(id = id, selected = selected, imageUrl = "", imageRatio = 0.0f, thumbnailImageUrl = "")

    data class Template(
        override val id: Long,
        override val selected: Boolean, 
        override val imageUrl: String,
        override val imageRatio: Float,
        override val thumbnailImageUrl: String,
    ) : TemplateItem(id = id, selected = selected, imageUrl = imageUrl, imageRatio = imageRatio, thumbnailImageUrl = thumbnailImageUrl)

    /**
     * The write view model's name for None: its Empty(0) is the "no template" item at the list's
     * head.
     */
    typealias Empty = None
}
