package pelvozo

import com.vellenor.data.local.entity.GalleryImage
import gallery.SelectedImageItem

/**
 * Matches a selected item holding the captured gallery image (its data), compared with ==.
 */
internal class GalleryImageMatcher(private val image: GalleryImage) : (SelectedImageItem) -> Boolean {
    override fun invoke(selectedImageItem: SelectedImageItem): Boolean = selectedImageItem.data == image
}
