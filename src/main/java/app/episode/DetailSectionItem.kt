/*
 * Splits the detail list into an episode-info section of DetailItem rows and image sections in two
 * orientations.
 */
package app.episode

import com.vellenor.data.local.entity.Image
import app.list.ListItem

sealed class DetailSectionItem(private val itemId: String) : ListItem(itemId) {
    final override val id: String get() = itemId

    data class EpisodeInfo(val items: List<DetailItem>) :
        DetailSectionItem("episodeInfo")

    /**
     * The id is the image's toString, so images with equal string forms share an id.
     */
    sealed class ImageItem(image: Image) : DetailSectionItem(
        image.toString()
    ) {
        data class Vertical(val image: Image) : ImageItem(image)
        data class Horizontal(val image: Image) : ImageItem(image)
    }
}
