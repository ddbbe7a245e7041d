package app.mapper

import app.list.ListItem

internal sealed class GenreItemBase(
    val itemId: String,
) : ListItem(itemId) {

    /**
     * Final, so every subtype is keyed by its id; equal genres collide.
     */
    fun itemKey(): String = itemId

    data class GenreItem(
        val genre: String,
    ) : GenreItemBase(genre) {
        /** The genre, as the genre chip's binding (TitleItemBinding) reads it. */
        @JvmField val genre2: String = genre
    }
}
